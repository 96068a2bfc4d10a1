/*
 * Pages a fixed list of prebuilt views through a ViewPager, using each view as its own page key.
 * instantiateItem attaches the view and returns it, isViewFromObject matches by identity, and
 * destroyItem detaches it again. Only the third page gets a behaviour.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.talromex.soldier.R;
import com.talromex.soldier.ui.activity.StartActivity;
import com.talromex.soldier.util.SPUtils;

import java.util.List;

public class LaunPagerAdapyer extends PagerAdapter {
    Context context;
    List<View> list;

    public LaunPagerAdapyer(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView needs a view with no parent, so destroyItem detaching this view is what lets the
        // pager add it again when it returns to this page.
        container.addView(list.get(position));
        View view = list.get(position);
        ImageView viuImg = view.findViewById(R.id.image_un);

        // Position 2 is the third page, whose layout must hold a TextView with id text. A tap
        // stores "1" under init_type before StartActivity is started.
        if (position == 2) {
            TextView tv = view.findViewById(R.id.text);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.getInstance().put("init_type", "1");
                    context.startActivity(new Intent(context, StartActivity.class));

                }
            });
        }
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
