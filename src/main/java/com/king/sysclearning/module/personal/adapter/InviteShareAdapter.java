package com.king.sysclearning.module.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.module.personal.bean.ShareBean;

import java.util.List;

/**
 * 邀请分享的平台列表
 */
public class InviteShareAdapter extends RecyclerView.Adapter<InviteShareAdapter.ViewHolder> {
    List<ShareBean> shareBeans;
    OnRecyclerViewListener onRecyclerViewListener;

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public InviteShareAdapter(List<ShareBean> shareBeans) {
        this.shareBeans = shareBeans;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, 24, 0, 24);
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shareBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return shareBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
