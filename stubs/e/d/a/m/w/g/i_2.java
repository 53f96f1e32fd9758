// Stand-in for the image loader's animated-image decoder options (minified e.d.a.m.w.g.i_2): the key of the "no animation" option.
package e.d.a.m.w.g;

public class i_2 {

    /** Option key: show animated images as a still picture (this loader always decodes stills). */
    public static final String b_3 = "disable_animation";
}
