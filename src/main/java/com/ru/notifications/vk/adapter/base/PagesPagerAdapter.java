/*
 * PagerAdapter that shows a fixed list of Page objects, one view per page. instantiateItem asks
 * the optional Listener for per-position data and builds the view through the page. It records
 * which page owns the view, so later destroyItem and getItemPosition calls can find it. A
 * page-change listener forwards selection to the pages. setPages tears down the old pages before
 * installing new ones.
 */
package com.ru.notifications.vk.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import by.soldeto.lib.helper.sweet.SweetOnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagesPagerAdapter extends PagerAdapter {

    private final List<Page> pages = new ArrayList<>();

    /**
     * Maps each instantiated view to the page that created it. Views missing from this map are
     * treated as stale.
     */
    private final Map<Object, Page> itemPages = new HashMap<>();

    private ViewPager pager;

    private Listener listener;

    private Context context;

    public PagesPagerAdapter(ViewPager pager, Listener listener){
        this.pager = pager;
        this.context = pager.getContext();
        this.listener = listener;
        pager.removeOnPageChangeListener(onPageChangeListener);
        // The listener field's initializer runs before this constructor body, so the listener is
        // already non-null when it is registered here.
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new SweetOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            pages.get(position).onPageSelected();
            for (Page page : pages) {
                page.onPageSelected(position);
            }
        }
    };

    public ViewPager getPager() {
        return pager;
    }

    public Context getContext() {
        return context;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages){
        for (Page page : this.pages){
            page.onDestroy();
        }
        // Clearing itemPages makes getItemPosition return POSITION_NONE for every existing view,
        // so the pager destroys and recreates them. Their later destroyItem finds no page, which
        // avoids a second onDestroy on the old pages.
        this.pages.clear();
        itemPages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
        // An offscreen limit equal to the page count lets the pager keep every page's view alive
        // instead of destroying distant ones.
        this.pager.setOffscreenPageLimit(this.pages.size());
    }

    public void onDestroy(){
        for (Page page : pages){
            page.onDestroy();
        }
        pager.removeOnPageChangeListener(onPageChangeListener);
        pages.clear();
        pager = null;
        listener = null;
        context = null;
    }

    public void update(){
        for (Page page : pages){
            page.onRequestUpdate();
        }
    }

    public interface Listener{
        Object onRequestData(int position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        // The view itself is the pager's key object, so removing it here both ends the page's view
        // lifecycle and drops the mapping.
        final Page page = itemPages.remove(object);
        if (page != null) {
            page.onDestroy();
        }
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return itemPages.containsKey(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Page page = this.pages.get(position);
        final Object requestedData;
        if(listener == null){
            requestedData = null;
        }else{
            requestedData = listener.onRequestData(position);
        }
        // Data from the listener is passed through as is; without a listener, every page gets
        // null.
        final View view = page.onCreateView(requestedData);
        itemPages.put(view, page);
        container.addView(view);
        if(pages != null && pages.size() > position) {
            this.pages.get(position).onViewCreated(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
