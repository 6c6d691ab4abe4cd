/*
 * RecyclerView adapter that shows payout requests, one row per PAYOUT_REQUESTModel with its
 * employee id and amount. onCreateViewHolder inflates a row, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder passes the model at that position to ViewHolder.display.
 * display fills in the texts and routes a tap on the row to the fragment's interaction listener.
 */
package com.mitazo.pta;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitazo.pta.models.PAYOUT_REQUESTModel;

import java.util.List;

public class PayoutRequestAdapter extends RecyclerView.Adapter<PayoutRequestAdapter.ViewHolder> {

    private List<PAYOUT_REQUESTModel> items;
    private final PayoutRequestFragment.OnListFragmentInteractionListener listener;

    public PayoutRequestAdapter(List<PAYOUT_REQUESTModel> items, PayoutRequestFragment.OnListFragmentInteractionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_payoutrequest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.display(getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and getItem is not
        // reached through onBindViewHolder.
        return (items == null) ? 0 : items.size();
    }

    public PAYOUT_REQUESTModel getItem(int index) {
       return items.get(index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        @BindView(R.id.EMPLOYEE_ID)
        TextView employeeId;

        @BindView(R.id.AMOUNT)
        TextView amount;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + amount.getText() + "'";
        }

        /**
         * The click listener is set again on every bind, so a recycled row reports the model it
         * now shows and not the one it held before; with a null listener, taps do nothing.
         */
        public void display(final PAYOUT_REQUESTModel payoutRequest) {
            employeeId.setText(payoutRequest.EMPLOYEE_ID);
            amount.setText(payoutRequest.AMOUNT);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PayoutRequestAdapter.this.listener != null) {
                        PayoutRequestAdapter.this.listener.onListFragmentInteraction(payoutRequest);
                    }
                }
            });
        }
    }
}
