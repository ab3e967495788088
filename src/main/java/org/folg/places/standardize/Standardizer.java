/*
 * Loads every place from a bundled resource once, then ranks places against free-text input. Both
 * sides are split into lowercase comma-separated levels. A place is considered only when its first
 * level equals the input's first level. Its score is the fraction of input levels that also occur
 * anywhere in its name, and the best scores are returned first.
 */
package org.folg.places.standardize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

public class Standardizer {

	private static final Standardizer INSTANCE = new Standardizer();

	/**
	 * Filled once by the constructor in resource-file order; that order decides ties after
	 * sorting.
	 */
	private final List<Place> places = new ArrayList<>();

	public static Standardizer getInstance() {
		return INSTANCE;
	}

	private Standardizer() {
		// The resource is resolved relative to this class's package and read as UTF-8.
		try (Scanner scanner = new Scanner(getClass().getResourceAsStream("places.txt"), "UTF-8")) {
			while (scanner.hasNextLine()) {
				// Each line must be "id|fullName"; fields after the second are ignored.
				String[] parts = scanner.nextLine().split("\\|");
				places.add(new Place(Integer.parseInt(parts[0]), parts[1]));
			}
		}
	}

	public List<PlaceScore> standardize(String text, int numResults) {
		List<String> levels = levels(text);
		List<PlaceScore> results = new ArrayList<>();
		for (Place place : places) {
			List<String> placeLevels = levels(place.getFullName());
			if (placeLevels.get(0).equals(levels.get(0))) {
				// For "amsterdam, Germany" against "Amsterdam, Noord-Holland, Netherlands", 1 of 2
				// input levels is found, so the score is 0.5.
				long found = levels.stream().filter(placeLevels::contains).count();
				results.add(new PlaceScore((double) found / levels.size(), place));
			}
		}
		// List.sort is stable, so equal scores keep file order.
		results.sort(Comparator.comparingDouble(PlaceScore::getScore).reversed());
		// Returns a view of the sorted list, truncated when fewer matches exist than requested.
		return results.subList(0, Math.min(numResults, results.size()));
	}

	private static List<String> levels(String text) {
		// Trimming and lowercasing make matching case-insensitive, and the regex also drops spaces
		// around commas.
		return Arrays.asList(text.trim().toLowerCase().split("\\s*,\\s*"));
	}

	public static class PlaceScore {

		private final double score;
		private final Place place;

		PlaceScore(double score, Place place) {
			this.score = score;
			this.place = place;
		}

		public double getScore() {
			return score;
		}

		public Place getPlace() {
			return place;
		}
	}
}
