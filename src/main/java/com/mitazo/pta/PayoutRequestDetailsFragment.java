/*
 * Detail screen for one payout request, opened with the request passed through instantiate as a
 * serialized argument. onCreateView binds the views and fills the payout type and payout date
 * spinners from the shared lists in globals. It then copies the request's payout-all flag and
 * amount into the form. Ticking the payout-all box hides the amount row and its divider, and
 * unticking it shows them again.
 */
package com.mitazo.pta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitazo.pta.interfaces.Backable;
import com.mitazo.pta.models.PAYOUT_REQUESTModel;
import com.mitazo.pta.models.PayoutDate;
import com.mitazo.pta.models.PayoutType;

import java.io.Serializable;

public class PayoutRequestDetailsFragment extends BaseFragment implements Backable {

    @BindView(R.id.PAYOUT_TYPE)
    Spinner payoutType;

    @BindView(R.id.PAYOUT_DATE)
    Spinner payoutDate;

    @BindView(R.id.PAYOUT_ALL)
    CheckBox payoutAll;

    @BindView(R.id.AMOUNT)
    EditText amount;

    @BindView(R.id.AmountRow)
    TableRow amountRow;

    @BindView(R.id.divider4)
    View divider;


    @Override
    public String getTitle() {
        return "Payout Request Details";
    }

    /**
     * Create the fragment through this method rather than the bare constructor, because
     * onCreateView reads the PayoutRequest argument and getArguments() would otherwise return
     * null.
     */
    public static PayoutRequestDetailsFragment instantiate(PAYOUT_REQUESTModel payoutRequest) {
        PayoutRequestDetailsFragment fragment = new PayoutRequestDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PayoutRequest", payoutRequest);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_payoutrequest_detail, container, false);

        // Must do this or else Butterknife won't work
        ButterKnife.bind(this, view);

        //Create a data adapter for payout types
        configurePayoutTypes();

        //Create a data adapter for payout date
        configurePayoutDates();

        // A bundle with no PayoutRequest key yields null here, and the form then keeps the values
        // from its layout.
        Serializable payoutRequest = getArguments().getSerializable("PayoutRequest");
        if (payoutRequest != null) {
            displayDetails((PAYOUT_REQUESTModel)payoutRequest);
        }

        return view;
    }

    public void configurePayoutTypes() {

        ArrayAdapter<PayoutType> adapter = new ArrayAdapter<PayoutType>(getActivity(), android.R.layout.simple_spinner_item, globals.PayoutTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        payoutType.setAdapter(adapter);
    }

    public void configurePayoutDates() {

        ArrayAdapter<PayoutDate> adapter = new ArrayAdapter<PayoutDate>(getActivity(), android.R.layout.simple_spinner_dropdown_item, globals.EmployeePayoutDates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        payoutDate.setAdapter(adapter);
    }

    public void displayDetails(PAYOUT_REQUESTModel payoutRequest) {
        if (payoutRequest != null) {
            // Only the exact string "True" ticks the box; "true", null or any other value leaves
            // it unticked.
            payoutAll.setChecked("True".equals(payoutRequest.PAYOUT_ALL));
            amount.setText(payoutRequest.AMOUNT);
            // setChecked does not fire the click binding, so visibility is updated by hand here to
            // match the loaded flag.
            showHideAmount();
        }
    }

    @OnClick(R.id.PAYOUT_ALL)
    public void showHideAmount() {
        int visibility = View.VISIBLE;
        if (payoutAll.isChecked()) {
            // INVISIBLE rather than GONE keeps the row's space, so the rest of the table does not
            // shift when the box is toggled.
            visibility = View.INVISIBLE;
        }

        amountRow.setVisibility(visibility);
        divider.setVisibility(visibility);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
