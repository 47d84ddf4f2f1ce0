/*
 * Shows a grid of promoted apps, each a logo image over a scrolling name, taken from a list of
 * CommonAllApp entries supplied by the caller. Tapping a logo opens that app's store page through
 * a market intent. It then shuffles the same list in place and rebinds every row, so the order
 * changes after each tap. The adapter keeps the caller's list object rather than a copy, so the
 * caller sees the new order too.
 */
package com.lannevo.allvillage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import util.android.textviews.FontTextView;

public class MoreAppBannerAdapter1 extends RecyclerView.Adapter<MoreAppBannerAdapter1.MyViewHolder> {
    Context context;
    /**
     * The list object passed to the constructor. Both getItemCount and onBindViewHolder read it
     * directly, and the click handler reorders it.
     */
    ArrayList<CommonAllApp> horizontalList;

    public MoreAppBannerAdapter1(ArrayList<CommonAllApp> horizontalList, Context context) {
        this.horizontalList = horizontalList;
        this.context = context;
    }

    @Override
    public MoreAppBannerAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreAppBannerAdapter1.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_adapter1, parent, false));
    }

    @Override
    public void onBindViewHolder(final MoreAppBannerAdapter1.MyViewHolder holder, final int position) {
        try {
            // Marquee scrolling only runs while the text is single-line and selected, so all three
            // calls are needed for long names to scroll.
            holder.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.textView.setSingleLine(true);
            holder.textView.setSelected(true);
            holder.imageView.setImageResource(horizontalList.get(position).getLogo());
            holder.textView.setText(horizontalList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package name is read before the shuffle, so the store page matches the
                    // logo that was tapped.
                    getApp(context, horizontalList.get(position).getPackageName());
                    Collections.shuffle(horizontalList);
                    // A full refresh is used because the shuffle can move every item.
                    notifyDataSetChanged();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a market URI from the package name. If no installed activity handles it, the
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    public void getApp(final Context context, String packageName) {

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "Unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        FontTextView textView;

        public MyViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageview);
            textView = view.findViewById(R.id.text_vertival_image);
        }
    }
}
