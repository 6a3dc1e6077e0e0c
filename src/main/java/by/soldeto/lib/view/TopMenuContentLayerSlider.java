/*
 * A sliding menu: the menu view sits under a content layer, and the layer moves down by
 * translationY to reveal it, either by drag, by stepped animation or at once. Steps are posted
 * runnables that move SPEED pixels every DELAY ms and snap to the end when the next step would
 * overshoot. When open, the live content view is hidden and a snapshot bitmap in a blocker
 * ImageView stands in for it. A tap on the snapshot closes the menu, and a drag on it moves the
 * layer. Built from two XML children through init, or from two views through create.
 */
package by.soldeto.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import by.soldeto.lib.helper.ViewMeter;
import by.soldeto.lib.helper.convertation.DP;
import by.soldeto.lib.helper.picture.BitmapHelper;

/**
 * Menu with only 2 sides- top and bottom, simple logic single side animation
 */
public class TopMenuContentLayerSlider extends RelativeLayout {

    /**
     * True while the menu is covered. bottom() clears it itself, but top() does not set it;
     * smoothTop sets it after top() returns.
     */
    public boolean stateTop = true;
    /*
    settings
     */
    private static int SPEED = 65;
    private static final int DELAY = 1;

    private Context context;
    /*
    listener
     */
    private TopMenuListener listener;
    /**
     * False by default, so the drag listeners ignore touches until setCanUse(true).
     */
    private boolean canUse;

    public interface TopMenuListener {
        void top();

        void bottom();
    }

    /*
    params
     */
    private RelativeLayout content = null;
    /**
     * Stacked over the content view inside the content wrapper; it shows the snapshot while the
     * menu is open.
     */
    private ImageView blocker = null;
    private View contentView = null;
    private View top = null;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams topParams;
    private Bitmap currentScreen;
    /**
     * Raw Y at DOWN minus the layer's translation then, so the translation during a drag is rawY
     * minus dy.
     */
    private float dy = 0;
    private float y = 0;
    private boolean updateBitmap = true;
    /**
     * Zero means no background is pending; a nonzero id waits here until the content view is
     * known.
     */
    private int contentViewBackgroundResourceId = 0;

    /**
     * Each step removes both runnables before posting one, so at most one animation step is
     * pending.
     */
    Runnable smoothBottomRunnable = new Runnable() {
        @Override
        public void run() {
            smoothBottom();
        }
    };
    Runnable smoothTopRunnable = new Runnable() {
        @Override
        public void run() {
            smoothTop();
        }
    };

    /**
     * Constructor
     *
     * @param context
     */
    public TopMenuContentLayerSlider(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public TopMenuContentLayerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor
     *
     * @param content
     * @param top
     */
    public TopMenuContentLayerSlider(View content, View top) {
        // This path does not call init, so SPEED keeps its current static value.
        super(content.getContext());
        this.context = getContext();
        this.contentView = content;
        setTop(top);
        // context is assigned above first, since setContent builds its wrappers with it.
        setContent(content);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.addView(this.content);
        // The menu is added before the content layer, so the layer draws over it.
        addView(top);
        addView(contentLayout);
    }

    /**
     * create exemplar with content and menu
     *
     * @param content
     * @param top
     */
    public static TopMenuContentLayerSlider create(View content, View top) {
        // The new blocker starts visible, so top() schedules its hiding and installs the drag
        // listener on the content.
        return new TopMenuContentLayerSlider(content, top).top();
    }

    /**
     * get status top
     *
     * @return
     */
    public boolean getStateTop() {
        return stateTop;
    }

    /**
     * open bottom or top
     *
     * @return
     */

    public boolean tougle() {
        if (getStateTop())
            smoothBottom();
        else
            smoothTop();
        // Only one step has run by now, so the returned state changes only if that step reached
        // the end. With a 300 px menu and 65 px steps, opening returns true.
        return stateTop;
    }

    /**
     * set top view
     *
     * @param top
     */
    public TopMenuContentLayerSlider setTop(View top) {
        this.top = top;
        return this;
    }

    public void setListener(TopMenuListener listener) {
        this.listener = listener;
    }

    /**
     * set content
     *
     * @param content
     */

    public TopMenuContentLayerSlider setContent(View content) {
        // The wrapper is a RelativeLayout so the blocker, at full size, can lie over the content
        // view.
        this.content = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.content.setLayoutParams(params);
        this.content.addView(content);
        /*
          add blocker (it is click listener)
          add click listener to close menu
         */
        blocker = new ImageView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        blocker.setLayoutParams(params2);
        blocker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothTop();
            }
        });
        // Added after the content view, so the blocker draws on top of it.
        this.content.addView(blocker);
        return this;
    }

    /**
     * set top view as 0 item child
     */
    public void init(final Context context) {
        this.context = context;
        // Converts 20 dp to pixels for this screen.
        SPEED = DP.get(context, 20f);
        ViewMeter.measure(this, false, false, new ViewMeter.ViewMeterListener() {
            @Override
            public void result(int width, int height) {
                // Expects exactly two children in XML order: the menu first, then the content.
                contentView = getChildAt(1);
                top = getChildAt(0);
                // Both children are detached here before they are re-added inside the new
                // wrappers.
                removeAllViews();
                LinearLayout contentLayout = new LinearLayout(context);
                setContent(contentView);
                if (contentViewBackgroundResourceId != 0)
                    contentView.setBackgroundResource(contentViewBackgroundResourceId);
                contentLayout.addView(content);
                addView(top);
                addView(contentLayout);
                // The content layer gets the full measured size, while the menu keeps its own
                // height.
                setParams(width, height);
                topParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
                TopMenuContentLayerSlider.this.top.setLayoutParams(topParams);
                // Brought to the front so the content layer covers the menu.
                content.bringToFront();
                // A new blocker is visible, so this hides it and hands touches to the content's
                // drag listener.
                hideBlocker();
            }
        });

    }

    public void setContentViewBackgroundResource(int id) {
        if (contentView != null)
            contentView.setBackgroundResource(id);
        else
            contentViewBackgroundResourceId = id;
    }

    private void hideBlocker() {
        // Acts only while the blocker is visible, so repeated calls post nothing more. The content
        // view comes back at once, and the snapshot stays over it for 100 ms.
        if (blocker.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(VISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentScreen = null;
                    blocker.setImageDrawable(null);
                    blocker.setVisibility(View.GONE);
                    blocker.setOnTouchListener(null);
                    // From now on the content wrapper takes drags, without the tap test.
                    content.setOnTouchListener(getOnTouchListener(false));
                }
            }, 100);

        }
    }

    private void showBlocker() {
        // The snapshot is taken while the content view is still visible, before it is hidden.
        // Touches then go to the blocker, whose listener has the tap test, and the content
        // wrapper's listener is removed.
        if (blocker.getVisibility() == View.GONE) {
            updateViewBitmap();
            blocker.setImageBitmap(currentScreen);
            blocker.setVisibility(View.VISIBLE);
            blocker.setOnTouchListener(getOnTouchListener(true));
            contentView.setVisibility(GONE);
            content.setOnTouchListener(null);
        }
    }

    public void updateViewBitmap() {
        blocker.setImageDrawable(null);
        currentScreen = BitmapHelper.getViewBitmap(contentView);
        blocker.setImageBitmap(currentScreen);
    }

    /*
     * touch listener to change view position
     */
    public View.OnTouchListener getOnTouchListener(final boolean testClick) {
        // With testClick true, a gesture that never moves more than 10 px from DOWN is treated as
        // a tap on the blocker rather than a drag.
        return new View.OnTouchListener() {
            // Set on DOWN only for the blocker listener. It is cleared on the first move that is
            // more than 10 px away from the DOWN position.
            public boolean click;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!canUse) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The menu is made visible before the drag so it shows as the layer moves.
                        showTop();
                        if (testClick)
                            click = true;
                        downY = event.getRawY();
                        removeCallbacks(smoothTopRunnable);
                        removeCallbacks(smoothBottomRunnable);
                        // These are refreshed here, but the drag itself works only on the layer's
                        // translation.
                        contentParams = (LinearLayout.LayoutParams) content.getLayoutParams();
                        topParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
                        // Example: DOWN at raw Y 500 with translation 0 gives dy 500; a MOVE to
                        // 620 asks for a translation of 120.
                        dy = event.getRawY() - content.getTranslationY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        y = event.getRawY();
                        if (testClick && Math.abs(y - downY) > 10)
                            click = false;
                        setParams((int) (y - dy));
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap calls the blocker's click, which runs smoothTop, and skips the
                        // snap logic below.
                        if (testClick && click) {
                            blocker.callOnClick();
                            return true;
                        }
                        // Below half the menu height the layer closes, and from half up it opens.
                        // With a 300 px menu, a translation of 140 gives 46 and closes.
                        int percent = getPercent();
                        if (percent < 50)
                            smoothTop();
                        if (percent >= 50)
                            smoothBottom();
                        break;
                }
                return true;
            }
        };
    }

    /**
     * y is the wanted translation before clamping to the range 0 to the menu height. At exactly 0
     * or exactly the height no branch runs, and the translation keeps its previous value.
     */
    private void setParams(int y) {
        if (y > 0 && y < top.getHeight()) {
            // Uses the float difference rather than the truncated argument.
            content.setTranslationY(this.y - dy);
        }
        if (y < 0) {
            content.setTranslationY(0);
        }
        if (y > top.getHeight()) {
            content.setTranslationY(top.getHeight());
        }
    }

    /**
     * helper method to set animation size
     */
    private void setParams(int width, int height) {
        // Both params carry no layout rules, so the menu and the content layer both sit at the top
        // left.
        contentParams = new LinearLayout.LayoutParams(width, height);
        topParams = new RelativeLayout.LayoutParams(width, top.getHeight());
        content.setLayoutParams(contentParams);
        top.setLayoutParams(topParams);
    }

    /**
     * set menu height
     *
     * @param height
     */
    public void setMenuHeight(int height) {
        // The open position and the drag limits read top.getHeight(), so they follow the new
        // height only after the next layout.
        topParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        topParams.height = height;
        top.setLayoutParams(topParams);
        top.setLayoutParams(topParams);
    }

    /**
     * get percent of content Y (or view Y)
     */
    private int getPercent() {
        // The translation is cast to int before the multiply, so 150 of a 300 px menu gives 50.
        return (int) content.getTranslationY() * 100 / top.getHeight();
    }

    /**
     * hard move content view to top position (without animation)
     */
    public TopMenuContentLayerSlider top() {
        // Each call notifies the listener, with no check against the current state.
        content.setTranslationY(0);
        hideTop();
        notifyTop();
        hideBlocker();
        return this;
    }

    /**
     * hard move content view to bottom position (without animation)
     */
    public TopMenuContentLayerSlider bottom() {
        // stateTop is cleared before the listener runs, so the listener sees the open state.
        content.setTranslationY(top.getHeight());
        stateTop = false;
        notifyBottom();
        showBlocker();
        return this;
    }


    /**
     * move content view to top position (with animation)
     */
    public synchronized void smoothTop() {
        removeCallbacks(smoothTopRunnable);
        removeCallbacks(smoothBottomRunnable);
        // Snaps to the end instead of overshooting: from 100 with 60 px steps it goes to 40, and
        // the next step calls top(), so the last move can be shorter.
        if (content.getTranslationY() - SPEED < 0) {
            top();
            stateTop = true;
        } else {
            content.setTranslationY(content.getTranslationY() - SPEED);
            postDelayed(smoothTopRunnable, DELAY);
        }
    }

    /**
     * move content view to bottom position (with animation)
     */
    public synchronized void smoothBottom() {
        // The menu is shown first so it is visible under the layer while it slides.
        showTop();
        removeCallbacks(smoothTopRunnable);
        removeCallbacks(smoothBottomRunnable);
        // Ends at exactly the menu height through bottom(), which also shows the snapshot.
        if (content.getTranslationY() + SPEED > top.getHeight()) {
            bottom();
            stateTop = false;
        } else {
            content.setTranslationY(content.getTranslationY() + SPEED);
            postDelayed(smoothBottomRunnable, DELAY);
        }
    }

    private void showTop() {
        if (top.getVisibility() == View.GONE)
            top.setVisibility(View.VISIBLE);
    }

    /**
     * The menu is removed from layout while closed, and showTop brings it back before any slide or
     * drag.
     */
    private void hideTop() {
        if (top.getVisibility() == View.VISIBLE)
            top.setVisibility(View.GONE);
    }

    /**
     * helper method to send top  event
     */
    private void notifyTop() {
        if (listener != null)
            listener.top();
    }

    /**
     * helper method to send bottom event
     */
    private void notifyBottom() {
        if (listener != null)
            listener.bottom();
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
