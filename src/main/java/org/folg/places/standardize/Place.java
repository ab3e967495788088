/*
 * Immutable record pairing a numeric place identifier with its comma-separated full name.
 */
package org.folg.places.standardize;

public class Place {

	private final int id;
	private final String fullName;

	Place(int id, String fullName) {
		this.id = id;
		this.fullName = fullName;
	}

	public int getId() {
		return id;
	}

	public String getFullName() {
		return fullName;
	}
}
