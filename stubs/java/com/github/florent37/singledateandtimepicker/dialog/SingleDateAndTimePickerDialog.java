// Stand-in for florent37 SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker), not served: only the members the history screens call; the platform DatePickerDialog picks.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/** A date (and, when hours or minutes are shown, time) picker that hands the chosen moment to its listener. */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        /**
         * bottomSheet, curved and the day, month, year and day-of-month display flags are only
         * stored here. The library uses them to lay out its wheel picker, which this stub replaces
         * with platform dialogs.
         */
        private boolean bottomSheet;
        private boolean curved;
        private Date defaultDate;
        private Date maxDate;
        private boolean displayMinutes = true;
        private boolean displayHours = true;
        private boolean displayDays = true;
        private boolean displayMonth;
        private boolean displayYears;
        private boolean displayDaysOfMonth;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            this.bottomSheet = true;
            return this;
        }

        public Builder curved() {
            this.curved = true;
            return this;
        }

        public Builder defaultDate(Date date) {
            this.defaultDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            this.maxDate = date;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            this.displayMinutes = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            this.displayHours = display;
            return this;
        }

        public Builder displayDays(boolean display) {
            this.displayDays = display;
            return this;
        }

        public Builder displayMonth(boolean display) {
            this.displayMonth = display;
            return this;
        }

        public Builder displayYears(boolean display) {
            this.displayYears = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            this.displayDaysOfMonth = display;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the picker; the default date is preselected and no day after maxDateRange can be chosen. */
        public void display() {
            if (context == null) return;
            Calendar calendar = Calendar.getInstance();
            if (defaultDate != null) calendar.setTime(defaultDate);
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                // The time comes from a second platform dialog after the date, where the library
                // shows one combined picker. An hour or minute that is not displayed keeps its
                // value from the default date.
                if (displayHours || displayMinutes) pickTime(calendar);
                else deliver(calendar);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTime());
            dialog.show();
        }

        private void pickTime(Calendar calendar) {
            new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                if (displayHours) calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                if (displayMinutes) calendar.set(Calendar.MINUTE, minute);
                deliver(calendar);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
        }

        private void deliver(Calendar calendar) {
            Date date = calendar.getTime();
            if (maxDate != null && date.after(maxDate)) date = maxDate;
            if (listener != null) listener.onDateSelected(date);
        }
    }
}
