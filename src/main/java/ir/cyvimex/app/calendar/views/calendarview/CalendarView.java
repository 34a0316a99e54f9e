/*
 * Builds a vertical calendar widget: styleable XML attributes and the view's fontFamily are read
 * into one CalendarStyle, a layout holding seven weekday header labels and a month RecyclerView is
 * inflated, and a MonthAdapter is given the shared CalendarModel and that style. After
 * construction, callers feed the model through the public setters. Only setMonthData asks the
 * adapter to refresh; the range and listener setters change the model alone.
 */
package ir.cyvimex.app.calendar.views.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cyvimex.app.calendar.R;
import ir.cyvimex.app.calendar.model.DaySelectionListener;
import ir.cyvimex.app.calendar.model.MonthData;
import ir.cyvimex.app.calendar.date.CalendarDate;
import ir.cyvimex.app.calendar.util.DimenUtils;
import ir.cyvimex.app.calendar.views.style.CalendarStyle;

public class CalendarView extends LinearLayout {

    /**
     * Holds the seven weekday header labels, filled in header order from the inflated layout.
     */
    private TextView[] weekdayViews;
    private RecyclerView monthList;

    // Data
    private CalendarModel model;
    /**
     * Reads from the same model instance held in model, so model changes are what the month list
     * shows.
     */
    private MonthAdapter monthAdapter;

    public CalendarView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        weekdayViews = new TextView[7];
        CalendarStyle style = new CalendarStyle();

        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.CalendarView, defStyle, 0);

        // Reads fontFamily in its own single-entry array so it always sits at index 0, separate
        // from the CalendarView styleable.
        TypedArray atrs = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.fontFamily
        });
        if (atrs.hasValue(0)) {
            // A font resource gives a real id; a plain family name string gives -1 and is built by
            // name with Typeface.create instead.
            int fontId = atrs.getResourceId(0, -1);
            Typeface mTypeFace = fontId != -1 ? ResourcesCompat.getFont(context, fontId)
                    : Typeface.create(atrs.getString(0), Typeface.NORMAL);
            style.setTypeface(mTypeFace);
        }
        atrs.recycle();

        // Each color falls back to black when unset, except inactiveColor, which falls back to
        // gray.
        style.setPrimarySelectedTextColor(attributes.getColor(R.styleable.CalendarView_primarySelectedTextColor,
                Color.BLACK));

        style.setPrimaryTextColor(attributes.getColor(R.styleable.CalendarView_primaryTextColor,
                Color.BLACK));

        // The 18dp default is turned into pixels, so both text sizes are stored as pixel values
        // like the XML dimension.
        style.setPrimaryTextSize(attributes.getDimensionPixelSize(R.styleable.CalendarView_primaryTextSize, DimenUtils.dpToPx(context, 18)));


        style.setSecondarySelectedTextColor(attributes.getColor(R.styleable.CalendarView_secondarySelectedTextColor,
                Color.BLACK));

        style.setSecondaryTextColor(attributes.getColor(R.styleable.CalendarView_secondaryTextColor,
                Color.BLACK));

        style.setSecondaryTextSize(attributes.getDimensionPixelSize(R.styleable.CalendarView_secondaryTextSize, DimenUtils.dpToPx(context, 18)));

        style.setSelectedBackgroundColor(attributes.getColor(R.styleable.CalendarView_selectedBackgroundColor,
                Color.BLACK));

        style.setInactiveColor(attributes.getColor(R.styleable.CalendarView_inactiveColor,
                Color.GRAY));
        // Recycled only after every styled value has been copied into the style.
        attributes.recycle();

        // Created before the adapter, since the adapter takes this model in its constructor.
        model = new CalendarModel();


        // Attaches the layout's children into this view, so the findViewById calls below can find
        // them.
        inflate(getContext(), R.layout.calendar_view, this);
        // Replaces any XML layout params with full parent width and content height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        monthList = findViewById(R.id.rvMonths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        monthList.setLayoutManager(layoutManager);
        monthAdapter = new MonthAdapter(model, style);
        monthList.setAdapter(monthAdapter);

        weekdayViews[0] = findViewById(R.id.tvWeekday1);
        weekdayViews[1] = findViewById(R.id.tvWeekday2);
        weekdayViews[2] = findViewById(R.id.tvWeekday3);
        weekdayViews[3] = findViewById(R.id.tvWeekday4);
        weekdayViews[4] = findViewById(R.id.tvWeekday5);
        weekdayViews[5] = findViewById(R.id.tvWeekday6);
        weekdayViews[6] = findViewById(R.id.tvWeekday7);

        // Gives the headers the same typeface the adapter got through the style, so headers and
        // day cells match.
        for (TextView weekdayView : weekdayViews)
            weekdayView.setTypeface(style.getTypeface());


    }

    public void setMonthData(MonthData[] monthData) {

        // A null array is ignored, so the model and the list keep their previous months.
        if (monthData != null) {
            model.setMonthData(monthData);
            monthAdapter.refreshMonths();
        }
    }
    
    /**
     * Only stores the range in the model; no adapter refresh follows.
     */
    public void setDateRange (CalendarDate from, CalendarDate to) {
        model.setDateRange(from, to);
    }

    public void setDaySelectionListener(DaySelectionListener daySelectionListener) {
        model.setDaySelectionListener(daySelectionListener);
    }
}
