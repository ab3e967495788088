/*
 * Exercises the command-line entry point by capturing its standard output, and exercises the
 * standardizer directly. The expected strings depend on the bundled place list and on exact
 * newline-terminated formatting. The last test builds temporary tab-separated input and checks the
 * exact file the command writes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.folg.places.standardize.Standardizer;

public class ProgramTest {

	private static String run(String... args) throws Exception {
		// System.out is global, so it is restored in finally even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			Test.main(args);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@org.junit.Test
	public void printsLinkText() throws Exception {
		assertEquals("One\nTwo\nThree\nFour\nFive\n", run());
	}

	@org.junit.Test
	public void standardizeCommand() throws Exception {
		assertEquals("Prussia\n  1.0 Prussia, Germany 2\nAmsterdam\n  1.0 Amsterdam, Noord-Holland, Netherlands 5\n"
				+ "Georgia\n  1.0 Georgia 6\n", run("standardize"));
	}

	@org.junit.Test
	public void scoresLevelsBestFirst() {
		Standardizer standardizer = Standardizer.getInstance();
		// The input matches one level of two, giving 0.5.
		assertEquals(0.5, standardizer.standardize("amsterdam, Germany", 1).get(0).getScore(), 0);
		assertEquals(8, standardizer.standardize("Georgia, United States", 1).get(0).getPlace().getId());
		// No place has "atlantis" as its first level, so nothing is scored.
		assertTrue(standardizer.standardize("Atlantis", 5).isEmpty());
	}

	@org.junit.Test
	public void csvCommand() throws Exception {
		Path counts = Files.createTempFile("counts", ".tsv");
		Path csv = Files.createTempFile("ambig", ".csv");
		// Mixes lines with a count, a missing count and a zero count.
		Files.writeString(counts, "A\t1\nB\nC\t100\nD\t0\nE\t4\n");
		run(counts.toString(), csv.toString());
		assertEquals("0|A\n1|C\n11|D\n12|E\n", Files.readString(csv));
	}
}
