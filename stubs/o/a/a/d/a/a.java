// Stand-in for a file-picker class (minified o.a.a.d.a.a) whose string constant f the app uses as a log tag.
package o.a.a.d.a;

public class a {

    public static final String f = "TAG";
}
