// Stand-in for the file picker's choice type (minified o.a.a.a): FILES lets the user pick files, while folders are opened.
package o.a.a;

public enum a {
    FILES
}
