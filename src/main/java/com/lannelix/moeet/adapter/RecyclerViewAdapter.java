/*
 * Shows a list of AwardDress items as image rows in a RecyclerView: onCreateViewHolder inflates
 * award_dress_item into a holder that keeps its ImageView, and onBindViewHolder fills that image
 * from the item at each position.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.R;
import com.lannelix.moeet.converter.ResourceIdUtils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter{

    Context context;
    List<AwardDress> dresses;

    public RecyclerViewAdapter(Context context, List<AwardDress> dresses){
        this.context=context;
        this.dresses=dresses;
    }

    @NonNull
    @Override
    public AwardDressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is passed so layout params apply, while false leaves attaching the view to
        // the RecyclerView.
        View view = layoutInflater.inflate(R.layout.award_dress_item,viewGroup,false);
        return new AwardDressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw adapter type hands in a plain ViewHolder, and the cast holds because
        // onCreateViewHolder only creates AwardDressViewHolder.
        onBindViewHolder((AwardDressViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull AwardDressViewHolder recyclerViewHolder, int position) {
        // The id comes from ResourceIdUtils.getMipmapId for the item's getSuolvetu value.
        int dressRes= ResourceIdUtils.getMipmapId(dresses.get(position).getSuolvetu());
        recyclerViewHolder.image.setImageResource(dressRes);
    }

    @Override
    public int getItemCount() {
        return dresses.size();
    }

    class AwardDressViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        public AwardDressViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once per holder, so binding needs no view lookup.
            image = (ImageView)itemView.findViewById(R.id.award_dress_iv);
        }
    }
}
