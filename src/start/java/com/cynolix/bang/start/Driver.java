package com.cynolix.bang.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: starts the stand-in server, points the app at it,
 * launches the manifest's launcher activity as Android would, and then acts as a person's hands
 * (tap, type, back, open a screen) while keeping the activity stack that Android would keep.
 */
public class Driver {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    public final BackendServer server;
    private final List<Entry> stack = new ArrayList<>();
    private int toastsSeen;
    private String lastPhone = "";
    private int shot;

    private Driver(BackendServer server) {
        this.server = server;
    }

    /** Starts the stand-in server (seeded from the file, if any) and the app's launcher activity. */
    public static Driver launch(String seedFile) throws Exception {
        BackendServer server = new BackendServer();
        System.setProperty("bang.baseUrl", server.start(0, seedFile));
        Driver driver = new Driver(server);
        serveOwnServices();
        driver.startLauncher();
        return driver;
    }

    /** Lets the app bind the services of its own manifest, which Android would create on the first bind. */
    private static void serveOwnServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
            Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
            ComponentName name = new ComponentName(app, type);
            IBinder binder = Robolectric.buildService(type).create().get().onBind(new Intent().setComponent(name));
            shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        }
    }

    /** Starts the launcher activity again, as tapping the app's icon after it was closed does. */
    public void startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        push(intent, -1);
        settle();
    }

    /** Passes the first-launch guide and the agreement dialog and comes to Main's home tab. */
    public Driver enter() {
        step("tap:立即进入");
        if (find("#tv_btn2") != null) {
            step("tap:#tv_btn2");
        }
        return this;
    }

    /** Logs in on the login screen with the phone and the SMS code the server sends. */
    public Driver login(String phone) {
        if (find("#login_phone") == null) {
            step("tap:#main_login_label");
        }
        step("type:#login_phone=" + phone);
        step("tap:获取验证码");
        step("type:#login_code=$sms");
        step("tap:登录");
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs one step: "tap:TEXT", "tap:#id", "tap:#id/TEXT" (TEXT inside #id), "type:#id=TEXT" (or "type:HINT=TEXT"), "back",
     * "open:Class?key=value&...", "wait:MS", "swipe:#id=DY" (or "swipe:TEXT=DY", DY in dp; "=DX,DY" sideways),
     * "away" (leave the app and come back), "tree" (print the views of every window).
     * "$sms" in a typed text is the server's last SMS code. */
    public void step(String step) {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap":
                tap(arg);
                break;
            case "type":
                int eq = arg.indexOf('=');
                type(arg.substring(0, eq), arg.substring(eq + 1).replace("$sms", smsCode()));
                break;
            case "back":
                back();
                break;
            case "swipe":
                int at = arg.lastIndexOf('=');
                String[] by = arg.substring(at + 1).split(",");
                swipe(arg.substring(0, at), by.length > 1 ? Integer.parseInt(by[0]) : 0, Integer.parseInt(by[by.length - 1]));
                break;
            case "away":
                away();
                break;
            case "open":
                open(arg);
                break;
            case "tree":
                for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                    tree(window, "");
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalStateException("nothing to tap: " + target + "\n" + screen());
        }
        // A click command ignores a second click on one view within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frame();
        Rect seen = new Rect();
        if (view.getWidth() > 0 && view.getHeight() > 0
                && (!view.getGlobalVisibleRect(seen) || seen.height() < view.getHeight()
                        || seen.width() < view.getWidth())) {
            // A person first scrolls a view that lies partly out of sight into view.
            // (The rectangle is in the view's content coordinates: a centred one-line text scrolls them.)
            view.requestRectangleOnScreen(new Rect(view.getScrollX(), view.getScrollY(),
                    view.getScrollX() + view.getWidth(), view.getScrollY() + view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // A finger on the middle of the view: the window hands the touch to what lies there.
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            View root = view.getRootView();
            long time = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
            root.dispatchTouchEvent(down);
            root.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            return;
        }
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : view).performClick();
    }

    /** Drags a finger from the middle of the view by dy dp (down &gt; 0: pull to refresh; up &lt; 0:
     * scroll on, and at the end pull to load more) and lifts it. */
    public void swipe(String target, int dy) {
        swipe(target, 0, dy);
    }

    /** The same with a sideways part dx dp (left &lt; 0: a pager's next page). */
    public void swipe(String target, int dx, int dy) {
        View view = find(target);
        if (view == null) {
            throw new IllegalStateException("nothing to swipe: " + target + "\n" + screen());
        }
        // A touch that follows the last one within half a second is swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        float distance = dy * view.getResources().getDisplayMetrics().density;
        float across = dx * view.getResources().getDisplayMetrics().density;
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, x + across * i / 10,
                    y + distance * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x + across, y + distance, 0));
    }

    /** Leaves the app for a moment and comes back to it (Home, then the app again, or another app
     * such as a payment app in front): the top screen pauses, stops, restarts and resumes. */
    public void away() {
        stack.get(stack.size() - 1).controller.pause().stop();
        settle();
        stack.get(stack.size() - 1).controller.restart().resume();
    }

    /** Lets the app run until the target is shown or ms of real time have passed (work of
     * background threads, such as decoding a picture, takes real time); true when it is shown. */
    public boolean waitFor(String target, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (find(target) == null && System.currentTimeMillis() < end) {
            settle();
        }
        return find(target) != null;
    }

    public void type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("no field: " + target + "\n" + screen());
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        if (text.matches("1\\d{10}")) {
            lastPhone = text;
        }
    }

    /** The SMS code the server last sent to the phone number typed last (login, bind phone, bind Alipay). */
    private String smsCode() {
        for (int scene : new int[] {1, 2, 4}) {
            String code = server.smsCode(lastPhone, scene);
            if (code != null) {
                return code;
            }
        }
        return "";
    }

    /** Presses back: a focusable popup or dialog in front takes the key (and closes), else the screen. */
    public void back() {
        List<View> windows = windows();
        View front = windows.get(windows.size() - 1);
        if (front != top().getWindow().getDecorView() && front.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) front.getLayoutParams()).flags
                        & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
            long time = SystemClock.uptimeMillis();
            front.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            front.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            return;
        }
        top().onBackPressed();
    }

    /** Opens a screen by class name as "am start" would; extras go into the "bundle" extra. */
    public void open(String spec) {
        String[] parts = spec.split("\\?", 2);
        String name = parts[0].contains(".") ? parts[0] : "com.cynolix.bang.ui.activity." + parts[0];
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        if (parts.length > 1) {
            Bundle bundle = new Bundle();
            for (String pair : parts[1].split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    bundle.putInt(kv[0], Integer.parseInt(kv[1]));
                } catch (NumberFormatException e) {
                    bundle.putString(kv[0], kv[1]);
                }
            }
            intent.putExtra("bundle", bundle);
        }
        push(intent, -1);
    }

    /** Lets the app run: main-looper work, answers from the server, started and finished screens. */
    public void settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            frame();
            if (followActivities() || server.busy()) {
                end = System.currentTimeMillis() + 700;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** What drawing a frame does for views that scroll by animation (pagers, scrollers): they move on. */
    private void frame() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            computeScroll(window);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        for (Activity activity : activities()) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                    allow(next.intent);
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                    takePicture(next);
                } else {
                    push(next.intent, next.requestCode);
                }
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!activity.isDestroyed()) {
                    if (wasTop) {
                        entry.controller.pause().stop();
                    }
                    entry.controller.destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    Entry under = stack.get(stack.size() - 1);
                    if (entry.requestCode >= 0) {
                        ShadowActivity result = shadowOf(activity);
                        shadowOf(under.controller.get()).receiveResult(activity.getIntent(),
                                result.getResultCode(), result.getResultIntent());
                    }
                    under.controller.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Answers Android's permission request as a person tapping "allow" does, to the screen that asked. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        System.out.println("(allowed " + String.join(", ", names) + ")");
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && Arrays.equals(asked.requestedPermissions, names)) {
                activity.onRequestPermissionsResult(asked.requestCode, names, new int[names.length]);
                break;
            }
        }
        // The asker may check again a moment later (AndPermission after 250 ms) before it goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * A stand-in camera: writes one plain picture to the request's EXTRA_OUTPUT and answers RESULT_OK
     * to the top screen, where the tap that asked was made (the recorded intents are instrumentation-wide).
     */
    private void takePicture(ShadowActivity.IntentForResult request) {
        Activity asker = stack.get(stack.size() - 1).controller.get();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream out = asker.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("(camera: picture written to " + output + ")");
        shadowOf(asker).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    private List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry entry : stack) {
            list.add(entry.controller.get());
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        if (component == null) {
            System.out.println("(no screen for " + intent + ")");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, requestCode));
        controller.setup();
    }

    /** Finds a shown view by "#idName" or by its text or content description (exact first, then contained),
     * top window first. */
    public View find(String target) {
        int slash = target.startsWith("#") ? target.indexOf('/') : -1;
        if (slash > 0) {
            // "#id/TEXT": the view with that text inside the view with that id (e.g. one tab of a tab bar)
            View scope = find(target.substring(0, slash));
            sight = 2;
            String inner = target.substring(slash + 1);
            View found = scope == null ? null : find(scope, inner, true);
            return found != null || scope == null ? found : find(scope, inner, false);
        }
        List<View> windows = windows();
        // Of equal matches one in sight wins, then one below or above it (a scroll away), then one beside
        // the window (on a pager's other page).
        for (int pass = 0; pass < 6; pass++) {
            sight = pass % 3;
            for (int w = windows.size() - 1; w >= 0; w--) {
                View found = find(windows.get(w), target, pass < 3);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Where find accepts a view: 0 in sight, 1 not beside the window, 2 anywhere. */
    private int sight;

    private View seen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean besideWindow = at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0;
        return sight == 2 || (sight == 1 ? !besideWindow : view.getGlobalVisibleRect(new Rect())) ? view : null;
    }

    private View find(View view, String target, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        if (target.startsWith("#")) {
            return view.getId() > 0 && target.substring(1).equals(idName(view)) ? seen(view) : null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = String.valueOf(text.getText());
            String hint = text.getHint() == null ? "" : text.getHint().toString();
            if (exact ? shown.equals(target) || (shown.isEmpty() && hint.equals(target))
                    : shown.contains(target) || (shown.isEmpty() && hint.contains(target))) {
                return seen(view);
            }
        }
        // An image or row without text is found by its content description, as accessibility reads it.
        CharSequence described = view instanceof TextView ? null : view.getContentDescription();
        if (described != null && (exact ? described.toString().equals(target) : described.toString().contains(target))) {
            return seen(view);
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The top screen's windows, bottom first: its activity window and the dialogs and popups
     * opened over it (a window belongs to the activity window created before it). */
    private List<View> windows() {
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        List<View> decors = new ArrayList<>();
        for (Activity activity : activities()) {
            decors.add(activity.getWindow().getDecorView());
        }
        List<View> views = new ArrayList<>();
        Activity top = top();
        boolean mine = false;
        for (View view : all) {
            if (decors.contains(view)) {
                mine = top != null && view == top.getWindow().getDecorView();
            }
            if (mine) {
                views.add(view);
            }
        }
        if (views.isEmpty() && top != null) {
            views.add(top.getWindow().getDecorView());
        }
        return views;
    }

    /** The shown screen as text: the top activity, each window's visible texts, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(top == null ? "(none)" : top.getClass().getSimpleName()).append('\n');
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            StringBuilder line = new StringBuilder();
            texts(windows.get(w), line);
            if (line.length() > 0) {
                out.append(w == windows.size() - 1 ? "  " : "  under: ").append(line.toString().trim()).append('\n');
            }
        }
        for (View window : windows) {
            webViews(window, out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.append("  toast: ").append(toastText(toasts.get(i))).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append(" [").append(edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")").append(']');
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(view instanceof Checkable ? (((Checkable) view).isChecked() ? " (x)" : " ( )") : " |")
                        .append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** A shown web page's address, which its drawing doesn't show here. */
    private static void webViews(View view, StringBuilder out) {
        if (view instanceof WebView && view.isShown()) {
            out.append("  url: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints a window's views with their ids, sizes and texts. */
    private static void tree(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (view.getId() > 0 ? " #" + idName(view) : "")
                + " " + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : " hidden") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadowOf(toast)));
        } catch (ReflectiveOperationException e) {
            return ShadowToast.getTextOfLatestToast();
        }
    }

    /** Writes the top window as a PNG under target/screens, where native graphics run. */
    public void snapshot() {
        try {
            List<View> windows = windows();
            View root = windows.get(windows.size() - 1);
            if (root.getWidth() <= 0 || root.getHeight() <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("step-%02d.png", shot++)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            // No native graphics here: the text output is the record.
        }
    }

    /** Closes the screens that are still open and stops the server. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            if (!activity.isDestroyed()) {
                stack.get(i).controller.pause().stop().destroy();
            }
        }
        stack.clear();
        server.stop();
    }
}
