/*
 * Pages through a list of drawable resource ids in a ViewPager, one image page each.
 * instantiateItem inflates a page, has Picasso load the resource into it, and adds the page to the
 * container. It returns the view itself as the page key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.mellebex.probus.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {
    Activity activity;
    private LayoutInflater layoutInflater;
 ArrayList<Integer> image_arraylist;


    /**
     * Leaves activity and the image list unset. getCount reads the list and instantiateItem uses
     * both, so only the two-argument constructor gives a working adapter.
     */
    public SliderPagerAdapter() {
    }

    public SliderPagerAdapter(Activity activity, ArrayList<Integer> image_arraylist) {
        this.activity = activity;

        this.image_arraylist = image_arraylist;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate( R.layout.activity_slider_pager_adapter, container, false);
        ImageView im_slider = (ImageView) view.findViewById(R.id.im_slider);
        // The Integer unboxes to Picasso's resource-id overload, and the same slider drawable is
        // shown while loading and on error.
        Picasso.with(activity.getApplicationContext()).load(image_arraylist.get(position)).placeholder(R.drawable.img_slider_1).error(R.drawable.img_slider_1).into(im_slider);
        // The page must be attached here, because PagerAdapter expects instantiateItem to add its
        // view to the container itself.
        container.addView(view);


        return view;
    }

    @Override
    public int getCount() {
        return image_arraylist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
