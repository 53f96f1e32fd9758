// Stand-in for the image loader's load failure (minified e.d.a.m.u.r), passed to a request listener.
package e.d.a.m.u;

import java.io.PrintStream;

public class r extends Exception {

    public r(String message, Throwable cause) {
        super(message, cause);
    }

    /** Prints this failure and its cause to the stream. */
    public void e(PrintStream stream) {
        printStackTrace(stream);
    }
}
