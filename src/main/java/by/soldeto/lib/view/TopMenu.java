package by.soldeto.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import by.soldeto.lib.helper.ViewMeter;

/**
 * Menu with only 2 sides- top and bottom, simple logic single side animation
 */
public class TopMenu extends LinearLayout {

    /**
     * True while the menu is hidden, with topMargin at -height. top() and bottom() set it, so the
     * smooth animations change it only when they reach the end.
     */
    public boolean stateTop = true;
    /*
    settings
     */
    private static final int SPEED = 15;
    /**
     * The animation moves SPEED px every DELAY ms.
     */
    private static final int DELAY = 2;
    private Context context;
    /*
    listener
     */
    private TopMenuListener listener;
    private boolean canTouch = true;
    public interface TopMenuListener {
        void top();

        void bottom();
    }

    /*
    params
     */
    private ContentSide content = null;
    private View top = null;
    private LinearLayout.LayoutParams contentParams;
    private LinearLayout.LayoutParams topParams;
    private float dy = 0;
    private float y = 0;
    Runnable smoothBottomRunnable= new Runnable() {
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
    public TopMenu(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public TopMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * create exemplar with content and menu
     *
     * @param content
     * @param top
     */
    public static TopMenu create(View content, View top) {
        TopMenu topMenu = new TopMenu(content, top);
        // New menus start hidden. top() catches and prints any exception, so a failure here still
        // returns the instance.
        return topMenu.top();
    }

    /**
     * enable or disable touch events
     *
     * @param canTouch
     */
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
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
        // The animation runs asynchronously, so this usually returns the state from before the
        // toggle. It changes only when the first step already reaches the end.
        return stateTop;
    }

    /**
     * set top view
     *
     * @param top
     */
    public TopMenu setTop(View top) {
        this.top = top;
        return this;
    }

    public void setListener(TopMenuListener listener) {
        this.listener = listener;
    }

    public TopMenu setContent(View content) {
        this.content = new ContentSide(content);
        return this;
    }

    /**
     * Constructor
     *
     * @param content
     * @param top
     */
    public TopMenu(View content, View top) {
        // Unlike the Context constructors this does not call init(); both views are added to
        // this layout here.
        super(content.getContext());
        this.context = getContext();
        setOrientation(LinearLayout.VERTICAL);
        setTop(top);
        setContent(content);
        addView(this.top);
        addView(this.content);
    }

    /**
     * set top view as 0 item child
     */
    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // After measuring, XML child 0 becomes the menu and child 1 is wrapped in ContentSide.
        // Both are read before removeAllViews() detaches them, so exactly two children are
        // expected.
        ViewMeter.measure(this, false, false, new ViewMeter.ViewMeterListener() {
            @Override
            public void result(int width, int height) {
                View content = TopMenu.this.getChildAt(1);
                top = TopMenu.this.getChildAt(0);
                TopMenu.this.removeAllViews();
                TopMenu.this.content = new ContentSide(content);
                addView(top);
                addView(TopMenu.this.content);
                setParams(width, height);
                topParams = (LinearLayout.LayoutParams) top.getLayoutParams();
                // Start hidden: a margin of -height pushes the menu fully above the layout.
                topParams.topMargin = -top.getHeight();
                top.setLayoutParams(topParams);
            }
        });

    }

    /**
     * helper method to set animation size
     */
    private void setParams(int width, int height) {
        contentParams = new LinearLayout.LayoutParams(width, height);
        topParams = new LinearLayout.LayoutParams(width, top.getHeight());
        topParams.topMargin = -top.getHeight();
        content.setLayoutParams(contentParams);
        top.setLayoutParams(topParams);
    }

    /**
     * set menu height
     * @param height
     */
    public void setMenuHeight(int height) {
        topParams = (LinearLayout.LayoutParams) top.getLayoutParams();
        topParams.height = height;
        top.setLayoutParams(topParams);
        // The margin follows the new height, so the menu ends up hidden at its new size.
        topParams.topMargin = -height;
        top.setLayoutParams(topParams);
    }

    /**
     * get percent of content Y (or view Y)
     */
    private int getPercent() {
        int height = top.getHeight();
        // Shows how much of the menu is visible: margin -height gives 0 and margin 0 gives 100.
        // For height 200 and margin -150, -75 + 100 = 25. A height of 0 throws
        // ArithmeticException.
        return topParams.topMargin * 100 / height + 100;
    }

    /**
     * hard move content view to top position (without animation)
     */
    public TopMenu top() {
        try {
            topParams = (LinearLayout.LayoutParams) top.getLayoutParams();
            topParams.topMargin = -top.getHeight();
            top.setLayoutParams(topParams);
            notifyTop();
            stateTop = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * hard move content view to bottom position (without animation)
     */
    public TopMenu bottom() {
        try {
            topParams = (LinearLayout.LayoutParams) top.getLayoutParams();
            topParams.topMargin = 0;
            top.setLayoutParams(topParams);
            notifyBottom();
            stateTop = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * move content view to top position (with animation)
     */
    public void smoothTop() {
        // Both loops are cancelled first, so only one animation runs at a time.
        removeCallbacks(smoothTopRunnable);
        removeCallbacks(smoothBottomRunnable);
        // A step that would overshoot snaps to the exact end instead. top() notifies before
        // stateTop becomes true, so the listener fires only on a real change of state.
        if (topParams.topMargin - SPEED < -top.getHeight()) {
            top();
            stateTop = true;
        } else {
            topParams.topMargin = topParams.topMargin - SPEED;
            top.setLayoutParams(topParams);
            postDelayed(smoothTopRunnable, DELAY);
        }
    }

    /**
     * move content view to bottom position (with animation)
     */
    public void smoothBottom() {
        removeCallbacks(smoothTopRunnable);
        removeCallbacks(smoothBottomRunnable);
        // Same snap rule at the open end, where the margin is 0.
        if (topParams.topMargin + SPEED > 0) {
            bottom();
            stateTop = false;
        } else {
            topParams.topMargin = topParams.topMargin + SPEED;
            top.setLayoutParams(topParams);
            postDelayed(smoothBottomRunnable, DELAY);
        }
    }

    /**
     * helper method to send top  event
     */
    private void notifyTop() {
        // The event is skipped when the menu was already at the top, so repeated calls do not
        // notify twice.
        if (stateTop)
            return;
        if (listener != null)
            listener.top();
    }

    /**
     * helper method to send bottom event
     */
    private void notifyBottom() {
        if (!stateTop)
            return;
        if (listener != null)
            listener.bottom();
    }

    /**
     * check params
     */
    private void fixParams() {
        // Keeps the margin within [-height, 0], from fully hidden to fully shown.
        if (topParams.topMargin < -top.getHeight())
            topParams.topMargin = -top.getHeight();
        if (topParams.topMargin > 0)
            topParams.topMargin = 0;
        top.setLayoutParams(topParams);
    }

    /**
     * FrameLayout content
     */
    private class ContentSide extends FrameLayout {
        public ContentSide(View content) {
            super(content.getContext());
            addView(content);
        }

        /*
         * touch listener to change view position
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!canTouch) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(smoothTopRunnable);
                    removeCallbacks(smoothBottomRunnable);
                    contentParams = (LinearLayout.LayoutParams) getLayoutParams();
                    topParams = (LinearLayout.LayoutParams) top.getLayoutParams();
                    // Raw Y is used because this view moves with the margin, which would shift
                    // local coordinates. dy is the finger offset from the margin, so during a move
                    // the margin tracks the finger 1:1.
                    dy = event.getRawY() - topParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = event.getRawY();
                    topParams.topMargin = (int) (y - dy);
                    fixParams();
                    break;
                case MotionEvent.ACTION_UP:
                    int percent = getPercent();
                    // Under half shown snaps closed. Half or more snaps open.
                    if (percent < 50)
                        smoothTop();
                    if (percent >= 50)
                        smoothBottom();
                    break;

            }
            // Consuming every event keeps the MOVE and UP events coming after DOWN.
            return true;
        }
    }
}
