/*
 * Shows the employee's active payout requests in a vertical RecyclerView. onCreateView binds the
 * list and starts getPayoutRequests. That call asks the service with activeOnly set to true and,
 * on success, installs a new PayoutRequestAdapter over the returned list together with the current
 * listener. Errors and failures hide the progress bar and show an alert. The listener is the
 * hosting context when it implements OnListFragmentInteractionListener; it is set in onAttach and
 * cleared in onDetach.
 */
package com.mitazo.pta;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitazo.pta.models.PAYOUT_REQUESTModel;
import com.mitazo.pta.models.PayoutRequests;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the employee's payout requests; a tap hands the request to the hosting activity.
 */
public class PayoutRequestFragment extends BaseFragment {

    @BindView(R.id.payoutRequestList)
    RecyclerView payoutRequestsList;

    /**
     * Null when the host does not implement the interface, and after onDetach. The adapter
     * receives whatever value this holds at the moment the response arrives.
     */
    private OnListFragmentInteractionListener mListener;

    @Override
    public String getTitle() {
        return "Payout Requests";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payoutrequest_list, container, false);
        ButterKnife.bind(this, view);
        // The layout manager is set before any adapter arrives, since a RecyclerView cannot lay
        // out rows without one.
        payoutRequestsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getPayoutRequests();
        return view;
    }

    /**
     * Each call builds a new adapter instead of updating the old one, so calling it again reloads
     * the whole list.
     */
    public void getPayoutRequests() {
        showProgressBar();
        // true asks the service for active requests only.
        getService().getPayoutRequests(true, new Callback<PayoutRequests>() {
            @Override
            public void onResponse(Call<PayoutRequests> call, Response<PayoutRequests> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    // The rows come from the response body's PayoutRequests list. Each row's tap
                    // is reported through mListener.
                    payoutRequestsList.setAdapter(new PayoutRequestAdapter(response.body().PayoutRequests, mListener));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                    showAlert("Error!", "Could not retrieve payout requests: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PayoutRequests> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
                showAlert("Error!", "Could not retrieve payout requests: " + t.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the hosting activity to open a chosen request.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives the request behind the tapped row.
         */
        void onListFragmentInteraction(PAYOUT_REQUESTModel payoutRequest);
    }
}
