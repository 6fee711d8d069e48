/*
 * Binds a list of account records to list rows through a view holder, reusing recycled rows. Each
 * bind looks up the type image by its drawable name, fills the text fields, caps the note's lines
 * and colors the signed amount by kind.
 */
package com.example.myapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimeto.R;
import com.example.myapp.db.AccountBean;

import java.util.List;

/**
 * 账目列表的适配器：类型图片、类型、备注、时间和带正负号的金额（支出为 -，收入为 +）。
 * noteLines 是备注最多显示的行数。
 */
public class AccountAdapter extends BaseAdapter {
    Context context;
    List<AccountBean> mDatas;
    LayoutInflater inflater;
    int noteLines;

    public AccountAdapter(Context context, List<AccountBean> mDatas, int noteLines) {
        this.context = context;
        this.mDatas = mDatas;
        this.noteLines = noteLines;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, not database ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled one is offered, and its holder rides on the
        // view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tools_note_account_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AccountBean bean = mDatas.get(position);
        // Resolves the image by name at run time; a name with no matching drawable yields id 0.
        holder.typeIv.setImageResource(context.getResources().getIdentifier(bean.getImageName(), "drawable", context.getPackageName()));
        holder.typeTv.setText(bean.getTypename());
        holder.noteTv.setText(bean.getNote());
        // Applied on each bind, like every field here, so a recycled row does not keep another
        // record's values.
        holder.noteTv.setMaxLines(noteLines);
        holder.timeTv.setText(bean.getTime());
        // Kind 0 is shown as expense; any other kind shows as income.
        if (bean.getKind() == 0) {
            holder.moneyTv.setText("-￥" + bean.getMoney());
            holder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.tools_note_out_color));
        } else {
            holder.moneyTv.setText("+￥" + bean.getMoney());
            holder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.tools_note_in_color));
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        ImageView typeIv;
        TextView typeTv, noteTv, timeTv, moneyTv;

        public ViewHolder(View view) {
            typeIv = view.findViewById(R.id.tools_note_item_iv);
            typeTv = view.findViewById(R.id.tools_note_item_type);
            noteTv = view.findViewById(R.id.tools_note_item_note);
            timeTv = view.findViewById(R.id.tools_note_item_time);
            moneyTv = view.findViewById(R.id.tools_note_item_money);
        }
    }
}
