/*
 * Hosts the new-account screen: an app bar with a back-navigating toolbar and an Epoxy list whose
 * controller renders the account form. Each field edit reaches this fragment as a
 * NewAccountListener call, which wraps the value in Change.Changed and stores it in the shared
 * NewAccountViewModel; the bank arrives the same way through BankPickerCallback. On submit, the
 * stored values are checked in a fixed order, and then either a submit coroutine is launched or an
 * error state is set. initViewModel must run before any listener call or observeViewModel, and the
 * controller must exist before the bank observer fires.
 */
package ir.cyvimex.bankaccount.addaccount;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.bankaccount.NewAccountViewModel;
import app.core.bankaccount.SubmitNewAccount;
import app.core.bankaccount.addaccount.BackClickListener;
import app.core.bankaccount.addaccount.MessageObserver;
import app.core.bankaccount.addaccount.NewAccountListener;
import app.core.bankaccount.addaccount.NewAccountRequest;
import ir.cyvimex.bankaccount.bankpicker.BankPickerFragment;
import picker.BankPickerCallback;
import ir.cyvimex.bankaccount.databinding.BankaccountAppBarBinding;
import ir.cyvimex.bankaccount.databinding.BankaccountBodyBinding;
import ir.cyvimex.bankaccount.DaggerBankAccountComponent;
import app.core.base.BaseFragment;
import app.common.result.ConsumableEvent;
import app.result.Result;
import app.core.common.state.Change;
import app.core.common.state.LoadState;
import app.model.BankEntity;
import app.di3.AppComponent;
import app.core.util.CommentComponents;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ir.cyvimex.app.R;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class NewAccountFragment extends BaseFragment implements NewAccountListener, BankPickerCallback {
  /**
   * Kotlin property references for appbarBinding and bodyBinding; the delegates use them only to
   * read the property name that keys the cached view tag.
   */
  public static final KProperty<Object>[] delegatedProperties;
  public NewAccountViewModel.ViewModelFactory viewModelFactory;
  /**
   * Obtained from the bank_account_graph back-stack entry, so fragments that request it from that
   * same entry share this instance and its field values.
   */
  public NewAccountViewModel viewModel;
  public NewAccountController controller;
  /**
   * Each delegate receives this fragment twice: once as the Fragment whose root view holds the
   * cached tag, and once to fetch the view to bind.
   */
  public final ReadOnlyProperty appbarBindingDelegate = new AppbarBindingDelegate(this, this);
  public final ReadOnlyProperty bodyBindingDelegate = new BodyBindingDelegate(this, this);

  static {
    KProperty[] properties = new KProperty[2];
    PropertyReference1Impl appbarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewAccountFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/bankaccount/databinding/BankaccountAppBarBinding;");
    properties[0] = appbarProperty;
    PropertyReference1Impl bodyProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewAccountFragment.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/bankaccount/databinding/BankaccountNewAccBodyBinding;");
    properties[1] = bodyProperty;
    delegatedProperties = properties;
  }

  public NewAccountFragment() {
    // Supplies the app-bar and new-account body layouts to BaseFragment.
    super(R.layout.bankaccount_app_bar, R.layout.bankaccount_new_acc_body, -1);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The first read binds and caches the app-bar view; navigation clicks go to BackClickListener.
    Toolbar toolbar = ((BankaccountAppBarBinding) this.appbarBindingDelegate.getValue(this, delegatedProperties[0])).getToolbar();
    toolbar.setTitle(R.string.new_account_title);
    toolbar.setNavigationIcon(R.drawable.ic_back);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));
    // The controller is created with this fragment as its listener, so form edits and clicks route
    // back into this class; the bank observer in observeViewModel dereferences this field.
    this.controller = new NewAccountController(this);
    EpoxyRecyclerView epoxyRecyclerView = ((BankaccountBodyBinding) this.bodyBindingDelegate.getValue(this, delegatedProperties[1])).getRecyclerView();
    NewAccountController newAccountController = this.controller;
    epoxyRecyclerView.setController(newAccountController);
  }

  @Override
  public void initViewModel() {
    // Builds the Dagger component from the application's AppComponent and takes the ViewModel
    // factory from it; requireNonNull fails at once if no AppComponent is found for the context.
    DaggerBankAccountComponent.Builder builder = DaggerBankAccountComponent.builder();
    Context context = requireContext();
    AppComponent appComponent = CommentComponents.getAppComponent(context);
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    this.viewModelFactory = builder.build().viewModelFactoryProvider.get();
    NavController navController = NavHostFragment.findNavController(this);
    // The graph's back-stack entry, not this fragment, owns the ViewModel, so it lives as long as
    // the graph stays on the back stack; getBackStackEntry throws IllegalArgumentException if the
    // graph is not there.
    NavBackStackEntry backStackEntry = navController.getBackStackEntry(R.id.bank_account_graph);
    ViewModelProvider.Factory factory = this.viewModelFactory;
    NewAccountViewModel newAccountViewModel = new ViewModelProvider(backStackEntry, factory).get(NewAccountViewModel.class);
    this.viewModel = newAccountViewModel;
    // Every field and the bank are reset to Change.Unchanged whenever initViewModel runs, so a
    // reused graph-scoped instance does not carry earlier input into this form.
    Change.Unchanged unchanged = Change.Unchanged.INSTANCE;
    newAccountViewModel.firstName.setValue(unchanged);
    newAccountViewModel.lastName.setValue(unchanged);
    newAccountViewModel.cardNumber.setValue(unchanged);
    newAccountViewModel.shebaNumber.setValue(unchanged);
    newAccountViewModel.accountNumber.setValue(unchanged);
    newAccountViewModel.bank.setValue(unchanged);
  }

  @Override
  public void onCardNumberChanged(String cardNumber) {
    // Each edit replaces the whole stored Change; nothing is validated until onSubmit.
    this.viewModel.cardNumber.setValue(new Change.Changed<>(cardNumber));
  }

  /**
   * Nothing is released here: the bindings live as view tags, and the observers are bound to the
   * view lifecycle owner.
   */
  @Override
  public void onTearDown() {
  }

  @Override
  public void onLastNameChanged(String family) {
    this.viewModel.lastName.setValue(new Change.Changed<>(family));
  }

  @Override
  public void showBankPicker() {
    // Shown as a child dialog with the tag bankPicker; this fragment implements
    // BankPickerCallback, whose onBankSelected stores the choice.
    new BankPickerFragment().show(getChildFragmentManager(), "bankPicker");
  }

  @Override
  public void onBankSelected(BankEntity bank) {
    // Setting the bank also notifies the bank observer in observeViewModel, which rebuilds the
    // form with the bank's name.
    this.viewModel.bank.setValue(new Change.Changed<>(bank));
  }

  @Override
  public void onFirstNameChanged(String name) {
    this.viewModel.firstName.setValue(new Change.Changed<>(name));
  }

  @Override
  public void onSubmit() {
    NewAccountViewModel newAccountViewModel = this.viewModel;
    // Reads the latest value of each field; a LiveData that holds no value yet gives null here.
    Change firstNameChange = (Change) newAccountViewModel.firstName.getValue();
    String firstName = firstNameChange == null ? null : (String) firstNameChange.getValue();
    Change lastNameChange = (Change) newAccountViewModel.lastName.getValue();
    String lastName = lastNameChange == null ? null : (String) lastNameChange.getValue();
    Change cardNumberChange = (Change) newAccountViewModel.cardNumber.getValue();
    String cardNumber = cardNumberChange == null ? null : (String) cardNumberChange.getValue();
    Change accountNumberChange = (Change) newAccountViewModel.accountNumber.getValue();
    String accountNumber = accountNumberChange == null ? null : (String) accountNumberChange.getValue();
    Change shebaNumberChange = (Change) newAccountViewModel.shebaNumber.getValue();
    String shebaNumber = shebaNumberChange == null ? null : (String) shebaNumberChange.getValue();
    Change bankChange = (Change) newAccountViewModel.bank.getValue();
    BankEntity bank = bankChange == null ? null : (BankEntity) bankChange.getValue();
    // The request is built before validation but is sent only if every check passes.
    NewAccountRequest request = new NewAccountRequest(firstName, lastName, bank, accountNumber, cardNumber, shebaNumber);
    Result result;
    // Checks run in order and stop at the first failure: first name present, last name present,
    // sheba number present, sheba number exactly 24 characters, then a bank chosen. Card and
    // account number are not checked. For example, with both names filled, a 23-character sheba
    // number fails at the length check even when no bank is picked.
    if (firstName == null || StringsKt.isBlank(firstName)) {
      result = new Result.Failure<>("\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
    } else if (lastName == null || StringsKt.isBlank(lastName)) {
      result = new Result.Failure<>("\u0646\u0627\u0645\u200c\u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
    } else if (shebaNumber == null || StringsKt.isBlank(shebaNumber)) {
      result = new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
    } else if (shebaNumber.length() != 24) {
      result = new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
    } else if (bank == null) {
      result = new Result.Failure<>("\u0628\u0627\u0646\u06a9 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
    } else {
      result = new Result.Success<>(request);
    }
    if (result instanceof Result.Success) {
      NewAccountRequest validRequest = (NewAccountRequest) ((Result.Success) result).getValue();
      // LoadingState is set before the coroutine starts, so observers of submitStatus see loading
      // first; SubmitNewAccount runs in the ViewModel's scope, so it is not tied to this
      // fragment's view.
      newAccountViewModel.submitStatus.setValue(new LoadState.LoadingState<>());
      BuildersKt.launch(ViewModelKt.getViewModelScope(newAccountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitNewAccount(validRequest, newAccountViewModel, null));
    } else if (result instanceof Result.Failure) {
      // The failure's error message is carried into a LoadState.Error on submitStatus.
      newAccountViewModel.submitStatus.setValue(new LoadState.Error<>(((Result.Failure) result).getError().getMessage(), 1));
    }
  }

  @Override
  public void onAccountNumberChanged(String accountNumber) {
    this.viewModel.accountNumber.setValue(new Change.Changed<>(accountNumber));
  }

  @Override
  public void onShebaNumberChanged(String shebaNumber) {
    this.viewModel.shebaNumber.setValue(new Change.Changed<>(shebaNumber));
  }

  @Override
  public void observeViewModel() {
    NewAccountViewModel newAccountViewModel = this.viewModel;
    // All three observers use the view lifecycle owner, so they stop receiving updates once the
    // view is destroyed.
    newAccountViewModel.message.observe(getViewLifecycleOwner(), new MessageObserver(this));
    // The form's row is built from the picked bank (nothing else handed the controller its data).
    newAccountViewModel.bank.observe(getViewLifecycleOwner(), change ->
        this.controller.setData(null, change == null ? null : (BankEntity) change.getValue()));
    NewAccountViewModel newAccountViewModel2 = this.viewModel;
    LiveData state = newAccountViewModel2.state;
    LifecycleOwner owner = getViewLifecycleOwner();
    // state carries LoadStates wrapped in ConsumableEvent: Done pops this screen off the back
    // stack, Error shows its message, and LoadingState, a null event or null content does nothing.
    state.observe(owner, new Observer() {
      @Override
      public void onChanged(Object o) {
        ConsumableEvent event = (ConsumableEvent) o;
        if (event != null) {
          Object content = event.getValue();
          if (content != null) {
            LoadState loadState = (LoadState) content;
            if (!(loadState instanceof LoadState.LoadingState)) {
              if (loadState instanceof LoadState.Done) {
                FragmentKt.findNavController(NewAccountFragment.this).popBackStack();
              } else if (loadState instanceof LoadState.Error) {
                CommentComponents.showError(NewAccountFragment.this, ((LoadState.Error) loadState).message);
              }
            }
          }
        }
      }
    });
  }
}
