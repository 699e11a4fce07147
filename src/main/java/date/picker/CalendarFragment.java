/*
 * Builds a date picker dialog whose three snapping lists are kept inside a start and an end date.
 * Arguments read in onCreate replace the defaults set by the field initialisers and the
 * constructor. onViewCreated then builds a CalendarViewModel from those dates, wires the lists,
 * buttons and header, and observes the model. Selection cascades: selectYear rebuilds the month
 * list and calls selectMonth, which rebuilds the day list and calls selectDay, which stores the
 * combined date in currentDate; each step clamps the earlier choice into the new range.
 * SnapScrollListener feeds a list's resting value into the matching select method, so every select
 * needs viewModel, which exists only from onViewCreated on.
 */
package date.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.DatePickerClickListener;
import unnamed.PickerListObserver;

/**
 * Date picker dialog: a header with the year and the date, and three snapping lists (day, 1-based
 * month, year) between the start and end dates. Arguments: "extra-start-date", "extra-end-date",
 * "extra-preselected-date" (Calendars), "extra-year-modifier", "extra-locale", "extra-theme-color",
 * "extra-header-text-color", "extra-header-date-format", "extra-show-year", "extra-cancel-text",
 * "extra-confirm-text". Confirm hands the date to the DateSetListener: callback, else the parent
 * fragment, else the activity.
 */
public final class CalendarFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin property references for the three lazily found header views, in the order of the
     * headerView, yearView and dateView fields.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(CalendarFragment.class, "headerView", "getHeaderView()Landroid/widget/LinearLayout;", 0)),
            Reflection.property1(new PropertyReference1Impl(CalendarFragment.class, "yearView", "getYearView()Landroid/widget/TextView;", 0)),
            Reflection.property1(new PropertyReference1Impl(CalendarFragment.class, "dateView", "getDateView()Landroid/widget/TextView;", 0))};
    /**
     * Set in onViewCreated; viewModelOf throws while it is still null.
     */
    public CalendarViewModel viewModel;
    public Object callback;
    /**
     * Set by onCreateView; the lazy header views and dayView, monthView and yearView all search
     * inside it, so none of them may be read before the layout is inflated.
     */
    public View rootView;
    /**
     * Each lazy finds its view on first read and keeps that instance afterwards.
     */
    public final Lazy headerView = LazyKt.lazy(() -> (LinearLayout) this.rootView.findViewById(R.id.calendarHeader));
    public final Lazy yearView = LazyKt.lazy(() -> (TextView) this.rootView.findViewById(R.id.tv_header_year));
    public final Lazy dateView = LazyKt.lazy(() -> (TextView) this.rootView.findViewById(R.id.tv_header_date));
    /**
     * One adapter per list; onViewCreated gives the month adapter the locale and the year adapter
     * the year offset.
     */
    public final CalendarAdapter dayAdapter = new CalendarAdapter(CalendarAdapter.ViewType.DAY);
    public final CalendarAdapter monthAdapter = new CalendarAdapter(CalendarAdapter.ViewType.MONTH);
    public final CalendarAdapter yearAdapter = new CalendarAdapter(CalendarAdapter.ViewType.YEAR);
    /** Defaults: from 1 January a hundred years back to today, opening on today. */
    public Calendar startDate;
    /**
     * Both default to the moment of construction, so by default the latest day that can be picked
     * is today.
     */
    public Calendar endDate = Calendar.getInstance();
    public Calendar preselectedDate = Calendar.getInstance();
    /**
     * Read with getInt, so 0 when the argument is absent; only the year adapter uses it.
     */
    public int yearOffset;
    public Locale locale = Locale.US;
    /**
     * -1 marks a colour as not given, and onViewCreated then keeps the layout's own colours.
     */
    public int themeColor = -1;
    public int headerTextColor = -1;
    public String dateFormat = "EEE, MMM dd";
    public boolean showYear = true;
    /**
     * Blank or whitespace-only texts leave the buttons with their layout labels.
     */
    public String cancelText = "";
    public String confirmText = "";

    public CalendarFragment() {
        Calendar start = Calendar.getInstance();
        // Calendar months are 0-based, so MONTH 0 is January; the time of day stays that of the
        // moment of construction.
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 100);
        start.set(Calendar.MONTH, 0);
        start.set(Calendar.DAY_OF_MONTH, 1);
        this.startDate = start;
    }

    /**
     * Returns viewModel or fails with Kotlin's uninitialized-property exception; the throw null
     * after it only tells the compiler the method does not return normally.
     */
    public static final CalendarViewModel viewModelOf(CalendarFragment fragment) {
        CalendarViewModel model = fragment.viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // A date argument replaces its default only when present, so a caller may pass any
            // subset of the three dates.
            if (args.getSerializable("extra-start-date") != null) this.startDate = (Calendar) args.getSerializable("extra-start-date");
            if (args.getSerializable("extra-end-date") != null) this.endDate = (Calendar) args.getSerializable("extra-end-date");
            if (args.getSerializable("extra-preselected-date") != null) this.preselectedDate = (Calendar) args.getSerializable("extra-preselected-date");
            this.yearOffset = args.getInt("extra-year-modifier");
            if (args.getSerializable("extra-locale") != null) this.locale = (Locale) args.getSerializable("extra-locale");
            this.themeColor = args.getInt("extra-theme-color", -1);
            this.headerTextColor = args.getInt("extra-header-text-color", -1);
            // An absent format becomes the empty string here, and onViewCreated turns it back into
            // the default pattern.
            this.dateFormat = args.getString("extra-header-date-format", "");
            this.showYear = args.getBoolean("extra-show-year", true);
            this.cancelText = args.getString("extra-cancel-text", "");
            this.confirmText = args.getString("extra-confirm-text", "");
        }
        // No title bar: the layout's own header shows the year and the date.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the dialog fragment adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.dialog_calendar, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The factory runs only when this fragment has no CalendarViewModel yet; a model kept
        // across a configuration change keeps the dates it was first built with.
        this.viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new CalendarViewModel(startDate, endDate, preselectedDate);
            }
        }).get(CalendarViewModel.class);
        // Codes 0, 1 and 2 tell SnapScrollListener whether a resting value goes to selectDay,
        // selectMonth or selectYear.
        setUpList(dayView(), this.dayAdapter, 0);
        setUpList(monthView(), this.monthAdapter, 1);
        setUpList(yearView(), this.yearAdapter, 2);
        Button cancel = (Button) view.findViewById(R.id.btn_calendar_cancel);
        Button confirm = (Button) view.findViewById(R.id.btn_calendar_confirm);
        cancel.setOnClickListener(new DatePickerClickListener(1, this));
        confirm.setOnClickListener(new DatePickerClickListener(0, this));
        if (this.themeColor != -1) {
            ((LinearLayout) this.headerView.getValue()).setBackgroundColor(this.themeColor);
            cancel.setTextColor(this.themeColor);
            confirm.setTextColor(this.themeColor);
        }
        if (this.headerTextColor != -1) {
            ((TextView) this.yearView.getValue()).setTextColor(this.headerTextColor);
            ((TextView) this.dateView.getValue()).setTextColor(this.headerTextColor);
        }
        if (!this.showYear) {
            ((TextView) this.yearView.getValue()).setVisibility(View.GONE);
        }
        if (this.dateFormat.isEmpty()) {
            this.dateFormat = "EEE, MMM dd";
        }
        if (!this.cancelText.trim().isEmpty()) {
            cancel.setText(this.cancelText);
        }
        if (!this.confirmText.trim().isEmpty()) {
            confirm.setText(this.confirmText);
        }
        // The adapters get their locale and offset before any list arrives, because LiveData
        // delivers to these observers only once the view lifecycle is started, after onViewCreated
        // returns.
        this.monthAdapter.locale = this.locale;
        this.yearAdapter.yearOffset = this.yearOffset;
        CalendarViewModel model = this.viewModel;
        model.dayList.observe(getViewLifecycleOwner(), new PickerListObserver<>(0, this));
        model.monthList.observe(getViewLifecycleOwner(), new PickerListObserver<>(1, this));
        model.yearList.observe(getViewLifecycleOwner(), new PickerListObserver<>(2, this));
        model.currentDate.observe(getViewLifecycleOwner(), new DateObserver<>(this));
        model.yearValue.observe(getViewLifecycleOwner(), new YearObserver<>(this));
        // The view model only lists the years; the months and days of the opening date follow.
        selectYear(model.yearValue.getValue());
    }

    /**
     * Gives a list a vertical layout, its adapter, a snap helper and the listener that turns a
     * resting position into a selection.
     */
    private void setUpList(RecyclerView list, CalendarAdapter adapter, int type) {
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // attachToRecyclerView refuses a list that already has a fling listener, so any earlier
        // one is cleared first.
        list.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(list);
        list.addOnScrollListener(new SnapScrollListener(this, snapHelper, adapter, type));
    }

    /**
     * Looked up anew on every call, unlike the lazy header views.
     */
    public final RecyclerView dayView() {
        return (RecyclerView) this.rootView.findViewById(R.id.rv_day);
    }

    public final RecyclerView monthView() {
        return (RecyclerView) this.rootView.findViewById(R.id.rv_month);
    }

    public final RecyclerView yearView() {
        return (RecyclerView) this.rootView.findViewById(R.id.rv_year);
    }

    /** The months of year between the start and end dates; then the days of the current month. */
    public final void selectYear(int year) {
        CalendarViewModel model = viewModelOf(this);
        model.yearValue.setValue(year);
        // Months are 1-based here: if the start date lies in this year in Calendar month 2, first
        // is 3. Any year strictly between the start and end years gets months 1 to 12.
        int first = year == this.startDate.get(Calendar.YEAR) ? this.startDate.get(Calendar.MONTH) + 1 : 1;
        int last = year == this.endDate.get(Calendar.YEAR) ? this.endDate.get(Calendar.MONTH) + 1 : 12;
        // The current month is clamped into the new range. For example, 9 becomes 6 when the end
        // date falls in month 6 of this year, so a change of year keeps the month wherever it
        // still fits.
        int month = Math.max(first, Math.min(last, model.monthValue.getValue()));
        // The month list is replaced before selectMonth, so the day list follows the clamped
        // month.
        model.monthList.setValue(range(first, last));
        selectMonth(month);
    }

    /** The days of month in the current year between the start and end dates. */
    public final void selectMonth(int month) {
        CalendarViewModel model = viewModelOf(this);
        int year = model.yearValue.getValue();
        model.monthValue.setValue(month);
        // Only the start date's own year and month cut the days from below, and only the end
        // date's own year and month cut them from above; every other month runs from 1 to
        // CalendarUtils.daysInMonth.
        boolean startMonth = year == this.startDate.get(Calendar.YEAR) && month == this.startDate.get(Calendar.MONTH) + 1;
        boolean endMonth = year == this.endDate.get(Calendar.YEAR) && month == this.endDate.get(Calendar.MONTH) + 1;
        int first = startMonth ? this.startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? this.endDate.get(Calendar.DAY_OF_MONTH) : CalendarUtils.daysInMonth(month, year);
        // Clamping keeps the day valid after a change of month. With the start date on day 10 of
        // this month, a current day of 5 becomes 10, and a day beyond the month's last day is
        // lowered to that day.
        int day = Math.max(first, Math.min(last, model.dayValue.getValue()));
        model.dayList.setValue(range(first, last));
        selectDay(day);
    }

    /**
     * Stores the day, then builds currentDate from the stored day, month and year, so selectYear
     * and selectMonth must have set those first; currentDate is observed through the DateObserver
     * registered in onViewCreated.
     */
    public final void selectDay(int day) {
        CalendarViewModel model = viewModelOf(this);
        model.dayValue.setValue(day);
        model.currentDate.setValue(CalendarUtils.createCalendar(day, model.monthValue.getValue(), model.yearValue.getValue()));
    }

    /**
     * Inclusive at both ends: range(3, 6) gives 3, 4, 5, 6, and a first above last gives an empty
     * list.
     */
    private static ArrayList<Integer> range(int first, int last) {
        ArrayList<Integer> values = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            values.add(value);
        }
        return values;
    }

    /** The listener for the picked date when no callback is set. */
    public final Object findListener() {
        return getParentFragment() != null ? getParentFragment() : getActivity();
    }

    /**
     * dismissAllowingStateLoss serves calls that may come after the host has saved its state,
     * where plain dismiss would throw.
     */
    public final void dismissPicker(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** When a list comes to rest, the value under the snap position is selected. */
    public static final class SnapScrollListener extends RecyclerView.OnScrollListener {
        public final CalendarFragment fragment;
        public final LinearSnapHelper snapHelper;
        public final CalendarAdapter adapter;
        // 0 day, 1 month, 2 year
        public final int type;
        /**
         * Starting at SETTLING lets the very first IDLE report count as the end of a settle.
         */
        public int lastState = RecyclerView.SCROLL_STATE_SETTLING;

        public SnapScrollListener(CalendarFragment fragment, LinearSnapHelper snapHelper, CalendarAdapter adapter, int type) {
            this.fragment = fragment;
            this.snapHelper = snapHelper;
            this.adapter = adapter;
            this.type = type;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A value is selected only on an IDLE that directly follows SETTLING, that is when a
            // fling or snap animation ends; other state pairs are only recorded.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.lastState == RecyclerView.SCROLL_STATE_SETTLING) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View snapped = this.snapHelper.findSnapView(layoutManager);
                if (snapped != null) {
                    // The adapter turns the snapped view's position into the value it shows, so a
                    // list need not start at 1.
                    int value = this.adapter.valueAt(layoutManager.getPosition(snapped));
                    if (this.type == 0) {
                        this.fragment.selectDay(value);
                    } else if (this.type == 1) {
                        this.fragment.selectMonth(value);
                    } else {
                        this.fragment.selectYear(value);
                    }
                }
            }
            // Recorded on every change, so the next call compares against this state.
            this.lastState = newState;
        }
    }

    /** Holds no members. */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
