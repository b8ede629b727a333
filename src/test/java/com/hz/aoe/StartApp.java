/*
 * Drives the startup chain one screen at a time. nextScreen advances the paused main looper in 50
 * ms steps, with short real sleeps so network replies from other threads can land, and returns the
 * first started Intent that names a component. run builds that screen from the Intent and repeats.
 * When no screen follows, printTexts walks the window's view tree and screenshot draws it into a
 * bitmap.
 */
package com.hz.aoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not a test: its name does not end in Test). With the backend
 * stand-in running, it launches the app from SplashActivity, answers a permission request as a
 * user would (allow), follows the screens the app opens until one waits for the user, and prints
 * that screen with its visible texts; a screenshot goes to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void run() throws Exception {
        Activity screen = launchAndAllow();
        // Each pass replaces screen with the one just opened, so everything printed below concerns
        // the last screen reached.
        for (Intent next; (next = nextScreen(screen)) != null; ) {
            System.out.println("opened: " + next.getComponent().getClassName());
            // asSubclass throws ClassCastException when the named class is not an Activity, ending
            // the run instead of starting it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = start(type, next).get();
        }
        System.out.println("waiting for the user: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView(), "  ");
        // The latest dialog may have been shown by an earlier screen, and isShowing leaves out one
        // already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        screenshot(screen.getWindow().getDecorView(), new File("target/start-screen.png"));
    }

    /** The screen this one opens; null after 3 quiet seconds. */
    private static Intent nextScreen(Activity screen) {
        // Three seconds of wall time, whatever looper time has passed; the looper clock moves 50
        // ms a pass.
        long end = System.nanoTime() + 3_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Started Intents without a component, such as a system permission screen, are drained
            // and skipped.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    return i;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static void printTexts(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden or detached, so the whole
        // hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // EditText is a TextView, so typed text prints under its class name and the hint is
            // printed only for an empty field.
            if (tv.getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + tv.getText());
            } else if (view instanceof EditText && tv.getHint() != null) {
                System.out.println(indent + "EditText (hint): " + tv.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View view, File file) {
        try {
            // createBitmap throws for a zero width or height, e.g. a window never laid out; the
            // catch below turns that, like a failed write, into a printed line so the run still
            // completes.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("no screenshot: " + t);
        }
    }
}
