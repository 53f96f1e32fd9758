// Stand-in for the file picker's sorting type (minified o.a.a.b): NAME_DESC lists by name, Z to A.
package o.a.a;

public enum b {
    NAME_DESC
}
