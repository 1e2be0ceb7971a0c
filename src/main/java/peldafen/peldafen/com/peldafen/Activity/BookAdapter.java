/*
 * Binds each Datum in a caller-owned list to a book_list_row view, showing every item. Rows whose
 * flag value is "1" reveal the ll_top section, filled with a 12-hour time converted from the India
 * time and a "Draw No" label. Other rows hide that section. Both kinds of row show the draw date,
 * the draw number and the London and India times.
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

class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; the owner mutates it and calls notifyDataSetChanged.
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

    public BookAdapter(ArrayList<Datum> bookList, Context context) {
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
        // The flag must be non-null, since equals is called on it. Only the exact string "1"
        // selects the header form.
        if (bookist.get(position).getFlag_value().equals("1")) {
            // ll_top is set in both branches because holders are recycled. Without that, a header
            // row's visible section would reappear on a later non-header row.
            holder.ll_top.setVisibility(View.VISIBLE);
            // New formatters are made on each bind. "14:30" displays as "02:30 PM" in an English
            // locale, because KK is the 0-11 hour.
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
            // Non-header rows fill the same four fields as header rows, without the time
            // conversion.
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
        // Returns the full list size, with no cap.
        return bookist.size();
    }
}
