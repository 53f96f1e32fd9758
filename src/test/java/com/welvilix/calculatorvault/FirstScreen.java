/*
 * Runs a fresh launch past the splash and checks that PIN creation is the first screen. It prints
 * that screen's visible texts and saves a 1080x1920 PNG of it under target. The native graphics
 * mode makes draw() put real pixels into the bitmap.
 */
package com.welvilix.calculatorvault;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The README's start command: a fresh install started from the launcher (BaseApp, then SplashActivity),
 * its clock run past the splash delay; prints the first screen the user gets and saves it as target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreen extends VaultTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 5 s is past the splash's hand-off, which FirstRunTest sees happen between 3.9 s and 4.9
        // s.
        idle(5000);
        Intent next = nextStarted(splash);
        Activity screen = launch(next);
        assertEquals(ConfigurePasswordActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getSimpleName() + " " + next.getStringExtra("ACTION"));
        print(root, "  ");
        // Measuring and laying out at exactly 1080x1920 fixes the size the views draw at, so they
        // match the bitmap created next.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/first-screen.png");
        // Creates target when it is absent, so the output stream can be opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    private static void print(View view, String indent) {
        // Hidden or gone views, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint, so a blank input still shows what it asks for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Children get the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
