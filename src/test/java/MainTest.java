/*
 * Checks the program end to end through run, which feeds one line to a separately started Main and
 * returns the first line it prints; each test compares whole output strings.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;

/**
 * Runs Main in its own JVM for each expression, since Lexer and Parser keep their first instance.
 */
public class MainTest {
    private static String run(String input) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Needs compiled classes in target/classes; stderr is merged, so an exception's first line
        // becomes the returned value.
        Process process = new ProcessBuilder(java, "-cp", "target/classes", "Main").redirectErrorStream(true).start();
        Writer writer;
        writer = new OutputStreamWriter(process.getOutputStream());
        writer.write(input + "\n");
        // Closing the stream ends standard input after the single line Main reads.
        writer.close();
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Read before waitFor, so the child is not left blocked on a full output pipe.
        String line = reader.readLine();
        process.waitFor();
        return line;
    }

    @Test
    public void expandsBracketsPowersAndProducts() throws Exception {
        assertEquals("-1", run("(x-1)*(x+1)-x^2"));
        assertEquals("2*x-x^2-1", run("-(x-1)^2"));
        // 2xy+3yx-x^0*y gives 5xy-y, so factor order and x^0 do not stop terms merging.
        assertEquals("5*x*y-y", run("2*x*y+y*x*3-x^0*y"));
    }

    @Test
    public void cleansSpacesAndSignsAndKeepsLargeNumbers() throws Exception {
        // Traced: --x is x, +-+2 is -2, 2*-3*x*99999999999999999999 is -599999999999999999994*x,
        // summing to -599999999999999999993*x-2.
        assertEquals("-599999999999999999993*x-2", run(" --x +-\t+2 + 2*-3*x*99999999999999999999"));
        assertEquals("2*x^2-2*x", run("2*-x*-(x-1)"));
    }
}
