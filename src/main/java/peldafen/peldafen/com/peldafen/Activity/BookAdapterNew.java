/*
 * Binds up to seven Datum items from a caller-owned list to book_list_row views. Binding works as
 * in BookAdapter: rows flagged "1" show the ll_top section with a 12-hour time from the India time
 * and a "Draw No" label, and other rows hide it. Only getItemCount differs, limiting how many
 * leading items the RecyclerView asks for.
 */
package peldafen.peldafen.com.peldafen.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.Datum;
import peldafen.peldafen.com.peldafen.R;

class BookAdapterNew extends RecyclerView.Adapter<BookAdapterNew.MyViewHolder> {

    /**
     * Shared by reference with Archive, which clears and refills it before notifying.
     */
    private List<Datum> bookist;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView draw_number, time, counrty_1, country2, draw_date, draw_new, draw;
        LinearLayout ll_top;


        public MyViewHolder(View view) {
            super(view);
            draw_number = view.findViewById(R.id.draw_number);
            time = view.findViewById(R.id.time);
            counrty_1 = view.findViewById(R.id.counrty_1);
            country2 = view.findViewById(R.id.country2);
            draw_date = view.findViewById(R.id.draw_date);
            draw_new = view.findViewById(R.id.draw_new);
            draw = view.findViewById(R.id.draw);
            ll_top = view.findViewById(R.id.ll_top);
        }
    }

    public BookAdapterNew(ArrayList<Datum> bookList, Context context) {
        this.bookist = bookList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.book_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The flag must be non-null because equals is called on it. Any value other than the exact
        // string "1" takes the plain branch.
        if (bookist.get(position).getFlag_value().equals("1")) {
            // Visibility is set on both paths because a recycled holder may still show the section
            // from a previous header row.
            holder.ll_top.setVisibility(View.VISIBLE);
            // "09:05" displays as "09:05 AM" and "21:40" as "09:40 PM" in an English locale; KK
            // counts hours 0-11.
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat displayFormat = new SimpleDateFormat("KK:mm a");
            try {
                Date date = parseFormat.parse(bookist.get(position).getIndiaTime());
                holder.draw.setText("Time  : " + displayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.draw.setTypeface(holder.draw.getTypeface(), Typeface.BOLD);


            holder.draw_new.setText("Draw No : " + bookist.get(position).getDrawNo());
            holder.draw_new.setTypeface(holder.draw_new.getTypeface(), Typeface.BOLD);

            holder.draw_date.setText(bookist.get(position).getDrawDate());
            holder.draw_date.setTypeface(holder.draw_date.getTypeface(), Typeface.NORMAL);

            holder.draw_number.setText(bookist.get(position).getDrawNo());
            holder.draw_number.setTypeface(holder.draw_number.getTypeface(), Typeface.NORMAL);

            holder.counrty_1.setText(bookist.get(position).getLondonTime());
            holder.counrty_1.setTypeface(holder.counrty_1.getTypeface(), Typeface.NORMAL);


            holder.country2.setText(bookist.get(position).getIndiaTime());
            holder.country2.setTypeface(holder.country2.getTypeface(), Typeface.NORMAL);

        } else {
            // Only the shared fields are filled for plain rows; no time conversion happens here.
            holder.ll_top.setVisibility(View.GONE);


            holder.draw_date.setText(bookist.get(position).getDrawDate());
            holder.draw_date.setTypeface(holder.draw_date.getTypeface(), Typeface.NORMAL);
            holder.draw_number.setText(bookist.get(position).getDrawNo());
            holder.draw_number.setTypeface(holder.draw_number.getTypeface(), Typeface.NORMAL);

            holder.counrty_1.setText(bookist.get(position).getLondonTime());
            holder.counrty_1.setTypeface(holder.counrty_1.getTypeface(), Typeface.NORMAL);

            holder.country2.setText(bookist.get(position).getIndiaTime());
            holder.country2.setTypeface(holder.country2.getTypeface(), Typeface.NORMAL);

        }


    }

    @Override
    public int getItemCount() {
        // A list of 10 items reports 7, so only positions 0-6 are ever bound; 5 items report 5.
        if (this.bookist != null && this.bookist.size() > 7) {
            return 7;
        } else {
            return bookist.size();
        }
    }
}
