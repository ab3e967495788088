/*
 * Runs one of three manual checks, picked by the command-line arguments. Two arguments turn a
 * tab-separated input file into a numbered, pipe-delimited output file. A single "standardize"
 * argument prints the standardizer's scored matches for three sample place names. Any other
 * arguments print how wiki-style link strings reduce to their display text.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URISyntaxException;

import org.folg.places.standardize.Standardizer;

public class Test {

	public static void main(String[] args) throws IOException, URISyntaxException {
		if (args.length == 2) {
			generateAmbigCsv(args);
		} else if (args.length == 1 && args[0].equals("standardize")) {
			testStandardization();
		} else {
			testPatterns();
		}
	}

	private static void testStandardization() {
 		Standardizer standardizer = Standardizer.getInstance();
		String[] texts = { "Prussia", "Amsterdam", "Georgia" };
		for (String text : texts) {
			System.out.println(text);
			for (Standardizer.PlaceScore ps : standardizer.standardize(text, 1)) {
				System.out.println("  " + ps.getScore() + " " + ps.getPlace().getFullName() + " " + ps.getPlace().getId());
			}
		}
	}

    private static void generateAmbigCsv(String[] args) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(args[0]));
        PrintWriter writer = new PrintWriter(new FileWriter(args[1]));
        String line;
        int id = 0;
        try {
        while ((line = reader.readLine())!= null) {
            String[] parts = line.split("\\t");
            if (parts.length == 2) {
                writer.println(id + "|" + parts[0]);
                // The next id grows by the rounded square root of the count, but never by less
                // than 1: a count of 10 gives a step of 3, and 0 gives 1. Lines without exactly
                // two tab fields are skipped and leave the id unchanged.
                id += Math.max(1, Math.round(Math.sqrt(Integer.parseInt(parts[1]))));
            }
        }
        } finally {
        // If the count is not numeric, parseInt throws, and this block still closes both files.
        reader.close();
        writer.close();
        }
    }

    private static void testPatterns() {
        String[] test = { "[[Source:One]]", "[[Source:TwoAlt|Two]]", "[[ThreeAlt|Three]]", "[[Four]]", "Five" };
        for (String each : test) {
            if (each.startsWith("[[") && each.endsWith("]]")) {
                String s = each.substring(2, each.length() - 2);
                int pos = s.indexOf('|');
                // Text after '|' takes priority over a ':' prefix, so "[[Source:TwoAlt|Two]]"
                // prints "Two". Because the test is pos > 0, a separator at position 0 is ignored.
                if (pos > 0) {
                    s = s.substring(pos+1);
                } else {
                    pos = s.indexOf(':');
                    if (pos > 0) {
                        s = s.substring(pos+1);
                    }

                }
                each = s;
            }
            System.out.println(each);
        }
	}

}
