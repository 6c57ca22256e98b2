/*
 * Loads the branches, stores, storage, banks, visas and taxes for one user and saves the chosen
 * invoice defaults to InvoiceSharedPreference. Data arrives as a chain of service calls. Each
 * PassDataInterface callback stores the list and its status in fields, fills the matching spinner
 * through Collapse or CollapseCode and, on success, starts the next request: stores, storage and
 * banks for branch_id, visas for bank_id, then taxes. onItemSelected copies each chosen row's id,
 * rate, currency and name into fields. Save is disabled whenever a branch is chosen or the screen
 * reloads, and it is re-enabled only when a tax response arrives without a failure state.
 */
package com.dorrora.dorrora_one.dexefonefragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dorrora.dorrora_one.R;
import com.dorrora.dorrora_one.model.BranchDataModel;
import com.dorrora.dorrora_one.model.StoreDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.BankDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.BillIndexDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.InvoiceResultModel;
import com.dorrora.dorrora_one.model.invoicemodel.RegNumDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.TaskDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.VisaDataInvoiceModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.BankDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.StorageDataInvoiceSettingsModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.TaxDataModel;
import com.dorrora.dorrora_one.model.invoicemodel.invoicesettings.VisaDataModel;
import com.dorrora.dorrora_one.model.reportmodel.recievingexchangemodel.StorageDataModel;
import com.dorrora.dorrora_one.rest.CallingOrangeService;
import com.dorrora.dorrora_one.rest.PassDataInterface;
import com.dorrora.dorrora_one.utils.Collapse;
import com.dorrora.dorrora_one.utils.CollapseCode;
import com.dorrora.dorrora_one.utils.CustomSearchableSpinner;
import com.dorrora.dorrora_one.utils.CustomTypefaceSpan;
import com.dorrora.dorrora_one.view.superscreens.InvoiceSharedPreference;
import com.dorrora.dorrora_one.view.superscreens.SharedPreference;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listens to all seven spinners and to the save and reset views, and is its own service callback
 * target through passDataInterface.
 */
public class SuperInvoiceSettingsFragment extends BaseFragment implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	/**
	 * Ids of the current selections written on save. Each is set to 0 when its list comes back
	 * empty or the screen resets. discount_id is the discount spinner position plus one.
	 */
	int branch_id, store_id, storage_id, bank_id, visa_id,
			entry_tax_id, tax_id, discount_id;
	PassDataInterface passDataInterface;// interface used to get data from
										// the service class
	String state, ip, db, tax_name,
			storage_name, bank_name, visa_name, bank_currency, visa_currency, storage_currency;
	/**
	 * Rates read from the chosen storage, bank and visa rows, saved beside their currency strings;
	 * tax_perc comes from the chosen tax row.
	 */
	float tax_perc, bank_rate, visa_rate, storage_rate;
	/**
	 * Latest lists returned by the service. onItemSelected indexes them by spinner position, so
	 * each list must be the one backing the adapter currently set on its spinner.
	 */
	ArrayList<BranchDataModel> branch_data = new ArrayList();
	ArrayList<StoreDataModel> store_data = new ArrayList();
	ArrayList<StorageDataModel> storage_data = new ArrayList();
	ArrayList<BankDataInvoiceModel> bank_data = new ArrayList();
	ArrayList<VisaDataInvoiceModel> visa_data = new ArrayList();
	Button save;
	CallingOrangeService calling_orange_service;
	CustomSearchableSpinner branch_spinner, store_spinner, storage_spinner, bank_spinner,
	visa_spinner, tax_spinner, discount_spinner;
	/**
	 * Stored user data; only its ip and db entries are read, and both are passed on every service
	 * request.
	 */
	HashMap<String, Object> user_data;
	TextView default_settings;
	ArrayAdapter<BranchDataModel> branch_data_adapter;
	ArrayAdapter<StoreDataModel> store_data_adapter;
	ArrayAdapter<StorageDataModel> storage_data_adapter;
	ArrayAdapter<BankDataInvoiceModel> bank_data_adapter;
	ArrayAdapter<VisaDataInvoiceModel> visa_data_adapter;
	ArrayAdapter<TaxDataModel> tax_data_adapter;
	ArrayList<TaxDataModel> tax_data;
	ArrayAdapter<String> discount_adapter;
	ProgressBar progress_bar;
	View view;
	Snackbar bar;
	ViewGroup container;
	InvoiceSharedPreference invoiceSharedPreference;
	SharedPreference shared_preference;
	/**
	 * Messages wrapped in the custom font. bar_text and bar_button are rebuilt each time the retry
	 * snackbar is shown.
	 */
	SpannableString bar_text, no_branches, bar_button, saved, not_saved;
	Typeface typeface;

	/**
	 * Reads ip and db once, loads the font, binds the service to this fragment as its callback
	 * target and inflates the layout. initializeInvoiceSettings runs after that because it looks
	 * up views in view and may start the first request.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			 ViewGroup container, Bundle savedInstanceState) {
		shared_preference = new SharedPreference(getActivity());
		user_data = shared_preference.getUserData();
		ip = (String) user_data.get("ip");
		db = (String) user_data.get("db");
		// Loaded from assets once and reused by every CustomTypefaceSpan on this screen.
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/dorrora.ttf");
		passDataInterface = this;
		calling_orange_service = new CallingOrangeService(this);
		// Kept so showRetrySnackBar can anchor its snackbar to this parent.
		this.container = container;
		view = inflater.inflate(R.layout.super_invoice_settings_fragment, container, false);
		initializeInvoiceSettings();
		return view;
	}

	/**
	 * Builds the styled messages, wires the save button, the seven spinners and the reset text,
	 * fills the local discount adapter, then starts the chain with the branch request. Without
	 * network it goes straight to the retry snackbar.
	 */
	private void initializeInvoiceSettings() {
		saved = new SpannableString(getString(R.string.saved));
		// The span runs from 0 to the full length, so the whole message uses the custom font.
		saved.setSpan(new CustomTypefaceSpan("", typeface), 0, saved.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		not_saved = new SpannableString(getString(R.string.not_saved));
		not_saved.setSpan(new CustomTypefaceSpan("", typeface), 0, not_saved.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		no_branches = new SpannableString(getString(R.string.no_branches));
		no_branches.setSpan(new CustomTypefaceSpan("", typeface), 0, no_branches.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		save = view.findViewById(R.id.save);
		save.setOnClickListener(this);
		
		progress_bar= view.findViewById(R.id.progress_bar);
		branch_spinner = view.findViewById(R.id.branch_spinner);
		store_spinner = view.findViewById(R.id.store_spinner);
		storage_spinner = view.findViewById(R.id.storage_spinner);
		visa_spinner = view.findViewById(R.id.visa_spinner);
		bank_spinner = view.findViewById(R.id.bank_spinner);
		discount_spinner = view.findViewById(R.id.discount_spinner);
		
		branch_spinner.setOnItemSelectedListener(this);
		branch_spinner.setTitle(getActivity().getString(R.string.choose_branch_name));
		branch_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		store_spinner.setOnItemSelectedListener(this);
		store_spinner.setTitle(getActivity().getString(R.string.choose_store_name));
		store_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		storage_spinner.setOnItemSelectedListener(this);
		storage_spinner.setTitle(getActivity().getString(R.string.treasury_name));
		storage_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		visa_spinner.setOnItemSelectedListener(this);
		visa_spinner.setTitle(getActivity().getString(R.string.visa_name));
		visa_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		bank_spinner.setOnItemSelectedListener(this);
		bank_spinner.setTitle(getActivity().getString(R.string.choose_bank_name));
		bank_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		discount_spinner.setOnItemSelectedListener(this);
		discount_spinner.setTitle(getActivity().getString(R.string.discount_type));
		discount_spinner.setPositiveButton(getActivity().getString(R.string.close));
		
		tax_spinner = view.findViewById(R.id.tax_spinner);
		tax_spinner.setTitle(getActivity().getString(R.string.tax_name));
		tax_spinner.setPositiveButton(getActivity().getString(R.string.close));
		tax_spinner.setOnItemSelectedListener(this);
		
		default_settings = view.findViewById(R.id.default_settings);
		default_settings.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refresh_dia, 0, 0, 0);
		default_settings.setOnClickListener(this);

		// Discount choices come from a local adapter, not the service. They are set before any
		// request and setSpinnerWithNull never clears them.
		discount_adapter = new CollapseCode().InitializeDiscountMethodAdapter(getActivity());
		discount_spinner.setAdapter(discount_adapter);
		
		if (new CollapseCode().isNetworkAvailable(getActivity())) {
			progress_bar.setVisibility(View.VISIBLE);	
			calling_orange_service.getBranchName(ip, db);
		} else
			showRetrySnackBar("no_network");
	}

	/**
	 * Drops a reply that arrives once getActivity() is null. state is assigned before the set
	 * method runs because that method reads the field.
	 */
	@Override
	public void passVisaData(ArrayList<VisaDataInvoiceModel> visa_data, String state) {
		if (getActivity() != null) {
			this.state = state;
			this.visa_data = visa_data;
			setVisaDataResonse();
		}
	}

	@Override
	public void passTaxData(ArrayList<TaxDataModel> tax_data, String state) {
		if (getActivity() != null) {
			this.state = state;
			this.tax_data = tax_data;
			setTaxDataResponse();
		}
	}

	/**
	 * Last step of the chain. Any state except unsuccess or failed enables save, so save turns on
	 * even when the tax list is empty.
	 */
	private void setTaxDataResponse() {
		if (getActivity() != null) {
 			progress_bar.setVisibility(View.GONE);
			tax_data_adapter = new CollapseCode().setTaxDataResponseInvoiceSettings(tax_spinner,
					state, getActivity(), tax_data);
 			if(state.equals("unsuccess") || state.equals("failed"))
				showRetrySnackBar(state);
			else{
				save.setEnabled(true);
				save.setBackgroundResource(R.drawable.save_shape);
				progress_bar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills the visa spinner and, unless the state is unsuccess or failed, requests taxes. An
	 * empty list sets visa_id to 0 so save does not send the id chosen under an earlier bank.
	 */
	private void setVisaDataResonse() {
		if (getActivity() != null) {
			visa_data_adapter = new Collapse().setVisaDataResponseInvoice(visa_spinner, state,
					getActivity(), visa_data);
			if (state.equals("unsuccess") || state.equals("failed"))
				showRetrySnackBar(state);
			else {
				if (visa_data.size() == 0)
					visa_id = 0;
 				calling_orange_service.getTaxData(ip, db);
			}
		}
	}
	
	@Override
	public void PassBranchData(ArrayList<BranchDataModel> array, String state) {
		if (getActivity() != null) {
			this.state = state;
			branch_data = array;
			setBranchDataResponse();
		}
	}

	/**
	 * Empties every spinner filled from the service; the discount spinner keeps its local adapter.
	 */
	void setSpinnerWithNull(){
		branch_spinner.setAdapter(null);
		store_spinner.setAdapter(null);
		storage_spinner.setAdapter(null);
		bank_spinner.setAdapter(null);
		visa_spinner.setAdapter(null);
		tax_spinner.setAdapter(null);
	}
	
	/**
	 * On success with branches nothing is requested here; stores are requested from onItemSelected
	 * when a branch is selected. With no branches, branch_id becomes 0, a toast is shown and the
	 * chain stops.
	 */
	private void setBranchDataResponse() {
		if (getActivity() != null) {
			branch_data_adapter = new Collapse().setbranchDataResponce(branch_spinner, state,
					getActivity(), branch_data);
			if (state.equals("unsuccess") || state.equals("failed")){
				progress_bar.setVisibility(View.GONE);
				showRetrySnackBar(state);
			}
			else {
				if (branch_data.size() == 0) {
					branch_id = 0;
					progress_bar.setVisibility(View.GONE);
					Toast.makeText(getActivity(), no_branches, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void passStoreData(ArrayList<StoreDataModel> array, String state) {
		if (getActivity() != null) {
			this.state = state;
			store_data = array;
			setStoreDataResponse();
		}
	}

	/**
	 * Only the exact state success goes on. It requests storage for the current branch_id; other
	 * unlisted states do nothing further.
	 */
	private void setStoreDataResponse() {
		if (getActivity() != null) {
			store_data_adapter = new Collapse().setStoreDataResponse(store_spinner, state, view,
					getActivity(), store_data);
			if (state.equals("unsuccess") || state.equals("failed")){
				progress_bar.setVisibility(View.GONE);
				showRetrySnackBar(state);
			}
			else if(state.equals("success")) {
				// A branch with no stores leaves store_id at 0 instead of an id from another
				// branch.
				if (store_data.size() == 0)
					store_id = 0;
				if (new CollapseCode().isNetworkAvailable(getActivity()))
					calling_orange_service.getStorageData(ip, db, branch_id);
				else
					showRetrySnackBar("no_network");
			}
		}
	}
	
	@Override
	public void passStorageData(ArrayList<StorageDataModel> storage_data, String state) {
		if (getActivity() != null) {
			this.storage_data=storage_data;
			this.state=state;
			setStorageDataResponse();
		}
	}
	
	/**
	 * Same pattern as stores: on success it requests banks for branch_id, and an empty list resets
	 * storage_id to 0.
	 */
	private void setStorageDataResponse(){
		if (getActivity() != null) {
			storage_data_adapter = new CollapseCode().setStorageDataResponse(storage_spinner, state,
					getActivity(), storage_data);
			if (state.equals("failed") || state.equals("unsuccess")){
				progress_bar.setVisibility(View.GONE);
				showRetrySnackBar(state);
			}
			else if(state.equals("success"))
			{
				if(storage_data.size()==0)
					storage_id=0;
				if (new CollapseCode().isNetworkAvailable(getActivity()))
					calling_orange_service.getBankData(ip, db, branch_id);
				else
					showRetrySnackBar("no_network");
			}
		}
	}

	@Override
	public void passBankData(ArrayList<BankDataInvoiceModel> bank_data, String state) {
		if (getActivity() != null) {
			this.state = state;
			this.bank_data = bank_data;
			setBankDataResponse();
		}
	}

	/**
	 * When banks exist, nothing is requested here. Visas are requested when a bank is selected in
	 * onItemSelected, and the visa response then requests taxes.
	 */
	private void setBankDataResponse() {
		if (getActivity() != null) {
			bank_data_adapter = new CollapseCode().setBankDataResponseInvoice(bank_spinner,
					state, getActivity(), bank_data, "");
			if (state.equals("unsuccess") || state.equals("failed")) {
				showRetrySnackBar(state);
			}
			else if(state.equals("success"))
			{
				// with no banks there is no visa request, so load taxes directly
				if(bank_data.size()==0) {
					// The visa fields are cleared too, because no bank row can be chosen. Save
					// would otherwise send visa values from a previous branch.
					bank_id = 0;
					visa_id = 0;
					visa_rate = 0;
					visa_currency = null;
					visa_name = null;
					if (new CollapseCode().isNetworkAvailable(getActivity()))
						calling_orange_service.getTaxData(ip, db);
					else
						showRetrySnackBar("no_network");
				}
			}
		}
	}

	/**
	 * Dispatches on the spinner's id and reads the selected row from the list that backs that
	 * spinner, so position must be a valid index into that list.
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
		switch (((Spinner) spinner).getId()) {
			case R.id.branch_spinner:
				// A new branch invalidates the store, storage, bank and visa lists, so their
				// spinners are emptied and save is disabled. Stores for the new branch are then
				// requested, which leads on to storage, banks and finally taxes.
				branch_id = branch_data.get(position).getId();
				store_spinner.setAdapter(null);
				storage_spinner.setAdapter(null);
				bank_spinner.setAdapter(null);
				visa_spinner.setAdapter(null);
				save.setEnabled(false);
				save.setBackgroundResource(R.drawable.inactive_save_shape);
				if (new CollapseCode().isNetworkAvailable(getActivity())) {
					progress_bar.setVisibility(View.VISIBLE);	
					calling_orange_service.getStoreData(ip, db, branch_id);
				} else
					showRetrySnackBar("no_network");
				break;
				
			case R.id.store_spinner:
				store_id = store_data.get(position).getId();
 				break;
				
			case R.id.bank_spinner:
				// Visa rows depend on the bank, so the old visa list is cleared before visas are
				// requested for the new bank_id.
				visa_spinner.setAdapter(null);
				bank_id = (int) bank_data.get(position).getBank_id();
				bank_rate = (float) bank_data.get(position).getRate();
				bank_currency = bank_data.get(position).getCurrency();
				bank_name = bank_data.get(position).getBank_name();
				if (new CollapseCode().isNetworkAvailable(getActivity())) {
					progress_bar.setVisibility(View.VISIBLE);
					calling_orange_service.getVisaData(ip, db, bank_id);
				} else
					showRetrySnackBar("no_network");
				break;
				
			case R.id.storage_spinner:
				storage_id = storage_data.get(position).getId();
				storage_rate = (float) storage_data.get(position).getRate();
				storage_currency = storage_data.get(position).getCurrency();
				storage_name = storage_data.get(position).getStorage_name();
				break;
				
			case R.id.visa_spinner:
				visa_id = (int) visa_data.get(position).getVisa_id();
				visa_currency = visa_data.get(position).getCurrency();
				visa_rate = (float) visa_data.get(position).getRate();
				visa_name = visa_data.get(position).getVisa_name();
				break;
				
			case R.id.tax_spinner:
				tax_name = tax_data.get(position).getTax_name();
				tax_perc = (float) tax_data.get(position).getTax_perc();
				tax_id = tax_data.get(position).getTax_id();
				entry_tax_id = tax_data.get(position).getEntry_tax_id();
				break;

			case R.id.discount_spinner:
				// Discount ids start at 1: position 0 is saved as 1, and position 2 as 3.
				discount_id = position + 1;
				break;
		}
	}
	
	/**
	 * Hides the progress bar and shows an indefinite snackbar. failed or unsuccess and no_network
	 * each get their own message, with a retry label, action color and background. The action
	 * dismisses the bar and reloads through Refresh_Retry.
	 */
	public void showRetrySnackBar(final String state){
		if (getActivity() != null) {
			progress_bar.setVisibility(View.GONE);
			bar = Snackbar
					.make(container, bar_text, Snackbar.LENGTH_INDEFINITE);
			if (state.equals("failed") || state.equals("unsuccess")) {
				bar_text = new SpannableString(getActivity()
						.getString(R.string.failed));
				bar_button = new SpannableString(getActivity().getString(R.string.retry));
				bar.setActionTextColor(getActivity().getResources()
						.getColor(R.color.snack_text_color));
				bar.getView().setBackgroundColor(
						ContextCompat.getColor(getActivity(), R.color.snack_back));
			} else if (state.equals("no_network")) {
				bar_text = new SpannableString(getActivity().getString(R.string.no_netwrok));
				bar_button = new SpannableString(getActivity().getString(R.string.retry));
				bar.setActionTextColor(getActivity().getResources().getColor(R.color.snack_text_color));
				bar.getView().setBackgroundColor(
						ContextCompat.getColor(getActivity(), R.color.snack_back));
			}
			// The font span is applied after the message is chosen, and setText below replaces the
			// text the bar was created with.
			bar_text.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			bar_button.setSpan(new CustomTypefaceSpan("", typeface), 0, bar_button.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			bar.setAction(bar_button,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							bar.dismiss();
							Refresh_Retry();
						}
					});
			bar.setText(bar_text);
			bar.show();
		}
	}
	
	/**
	 * Resets the screen to its starting point and reloads from branches, the same path the first
	 * load takes. Rates, currencies, names, entry_tax_id and discount_id are not reset here.
	 */
	private void Refresh_Retry(){
		// Pending requests are cancelled before the fields and spinners they would fill are reset.
		cancelCalls();
		branch_id = store_id = storage_id = bank_id = visa_id= 0;
		tax_perc = 0;
		tax_id = 0;
		tax_name = "";
		save.setEnabled(false);
		save.setBackgroundResource(R.drawable.inactive_save_shape);
		setSpinnerWithNull();
		if(new CollapseCode().isNetworkAvailable(getActivity())) {
			progress_bar.setVisibility(View.VISIBLE);	
			calling_orange_service.getBranchName(ip, db);
		}
		else
			showRetrySnackBar("no_network");
	}
	
	/**
	 * The calls are static fields on CallingOrangeService. Each is checked for null because a
	 * request may never have been made.
	 */
	private void cancelCalls(){
		if(CallingOrangeService.call_branch != null)
			CallingOrangeService.call_branch.cancel();
		if(CallingOrangeService.call_store != null)
			CallingOrangeService.call_store.cancel();
		if(CallingOrangeService.storage_data_returnCall != null)
			CallingOrangeService.storage_data_returnCall.cancel();
		if(CallingOrangeService.bank_data_returnCall != null)
			CallingOrangeService.bank_data_returnCall.cancel();
		if(CallingOrangeService.visa_data_returnCall != null)
			CallingOrangeService.visa_data_returnCall.cancel();
		if (CallingOrangeService.taxDataReturnCall != null)
			CallingOrangeService.taxDataReturnCall.cancel();

	}
	
	/**
	 * Part of the callback interface; no invoice request is made from this screen, so it does
	 * nothing, like the other empty callbacks below.
	 */
	@Override
	public void passInvoiceResult(ArrayList<InvoiceResultModel> invoice_result, String state) {
	}
	
	@Override
	public void passTaskNumRegNum(ArrayList<TaskDataModel> task_data,
			ArrayList<RegNumDataModel> reg_num_data, ArrayList<BillIndexDataModel> bill_index_data,
			String state){
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Save writes whatever the fields hold right now, including 0 ids and null names or currencies
	 * left by empty lists. isInserted decides which toast is shown. The reset text runs the same
	 * reload as the retry action.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.save:
				invoiceSharedPreference = new InvoiceSharedPreference(getActivity()
						.getApplicationContext());
				// Uses the application context rather than the activity.
				invoiceSharedPreference.createInvoiceSettingsData(branch_id, store_id,
						storage_id, bank_id, visa_id, discount_id, storage_currency,
						storage_rate, bank_currency, bank_rate, visa_currency, visa_rate,
						storage_name, bank_name, visa_name,
						tax_name, tax_perc, tax_id, entry_tax_id);
				if (invoiceSharedPreference.isInserted())
					Toast.makeText(getActivity(), saved, Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(getActivity(), not_saved, Toast.LENGTH_SHORT).show();
				break;

			case R.id.default_settings:
				Refresh_Retry();
				break;
		}
	}

	@Override
	public void passInvoiceSettingsData(ArrayList<com.dorrora.dorrora_one.model.invoicemodel
			.invoicesettings.BranchDataModel> branch_data, ArrayList<com.dorrora.dorrora_one.model
			.invoicemodel.invoicesettings.StoreDataModel> store_data, ArrayList<StorageDataInvoiceSettingsModel> storage_data, ArrayList<VisaDataModel> visa_data, ArrayList<BankDataInvoiceSettingsModel> bank_data, String state) {

	}

	/**
	 * bar exists only after showRetrySnackBar has run at least once, so it is checked before
	 * isShown and dismiss.
	 */
	void dimmissSnackBar(){
		if(bar != null){
			if(bar.isShown()){
				bar.dismiss();
			}
		}
	}

	/**
	 * Makes the root view focusable and focused so its key listener receives the Back key. On key
	 * down it cancels pending requests and the snackbar, hands Back to the activity and returns
	 * true to consume the event. Every other key or action returns false.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener( new View.OnKeyListener() {
			@Override
			public boolean onKey( View v, int keyCode, KeyEvent event ) {
				if( event.getAction() == KeyEvent.ACTION_DOWN ) {
					switch( keyCode ) {
						case KeyEvent.KEYCODE_BACK:
							cancelCalls();
							dimmissSnackBar();
							getActivity().onBackPressed();
							return true;
					}
				}
				return false;
			}
		} );
	}
}
