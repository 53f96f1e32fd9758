// Stand-in for Play Core's review exception (minified e.i.b.f.a.f.c_2): the review service is unavailable.
package e.i.b.f.a.f;

public class c_2 extends Exception {
    public c_2() {
        super("In-app review is unavailable: no Play Store on this device");
    }
}
