/*
 * Shows a list of Timesheet items in a RecyclerView, with one fragment_timesheet row per item.
 * Each ViewHolder remembers the Timesheet it last displayed. A row tap passes that item to the
 * list-interaction listener, and a delete tap passes it to the IDeleteTimesheet listener. The
 * adapter itself never changes the list.
 */
package com.mitazo.pta;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitazo.pta.interfaces.IDeleteTimesheet;
import com.mitazo.pta.models.Timesheet;

import java.util.List;

public class TimesheetAdapter extends RecyclerView.Adapter<TimesheetAdapter.ViewHolder> {
    private List<Timesheet> items;
    private final TimesheetFragment.OnListFragmentInteractionListener listener;
    private final IDeleteTimesheet deleteTimesheetListener;

    public TimesheetAdapter(List<Timesheet> items, TimesheetFragment.OnListFragmentInteractionListener listener, IDeleteTimesheet deleteTimesheetListener) {
        this.items = items;
        this.listener = listener;
        this.deleteTimesheetListener = deleteTimesheetListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_timesheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.display(getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * There is no bounds check: position must lie in 0..size-1, which RecyclerView keeps within
     * getItemCount when binding.
     */
    public Timesheet getItem(int position) {
        return items.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        /**
         * Reassigned on every bind because holders are recycled; the click handlers read it, so a
         * tap reports the item the row currently shows.
         */
        public Timesheet timesheet;
        @BindView(R.id.workOrder)
        TextView workOrder;
        @BindView(R.id.activityType)
        TextView activityType;
        @BindView(R.id.hours)
        TextView hours;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }

        public void display(Timesheet timesheet) {
            this.timesheet = timesheet;
            workOrder.setText(timesheet.getWorkOrder());
            activityType.setText(timesheet.activityType);
            // Hours are shown through Double.toString, so 7.5 shows as "7.5" and 8 shows as "8.0".
            hours.setText(Double.toString(timesheet.hours));
        }

        @OnClick(R.id.timesheetRow)
        public void timesheetDetails() {
            listener.onListFragmentInteraction(timesheet);
        }

        @OnClick(R.id.deleteTimesheet)
        public void deleteTimesheet() {
            deleteTimesheetListener.deleteTimesheet(timesheet);
        }
    }
}
