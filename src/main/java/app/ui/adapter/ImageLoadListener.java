package app.ui.adapter;

import e.d.a.m.u.r;

/**
 * Prints any load failure to standard error. Both callbacks return false, and the adapter passed
 * to the constructor is not kept.
 */
public class ImageLoadListener implements e.d.a.q.e_2 {

    public ImageLoadListener(IntruderSelfieAdapter intruderSelfieAdapter) {

    }

    @Override
    public boolean a(r exception, Object model, e.d.a.q.j.h_2 target, boolean isFirstResource) {
        exception.e(System.err);
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, e.d.a.q.j.h_2 target, e.d.a.m.a dataSource, boolean isFirstResource) {
        return false;
    }

}
