/*
 * Looks up and keeps the ticket's name text and, for each of the two steps, an icon, a label and a
 * check view, all under one root view.
 */
package app.referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.cyvimex.app.R;

/** The friend ticket's top part (res/layout/cutout_card.xml): the friend's name and the two steps with their checks. */
public final class PointModel {
    public final TextView nameText;
    public final ImageView roomRegisteredIcon;
    public final TextView roomRegisteredText;
    public final View roomRegisteredCheck;
    public final ImageView firstBookingIcon;
    public final TextView firstBookingText;
    public final View firstBookingCheck;

    /**
     * Each lookup searches the passed view's tree once; a field is null when its id is absent, and
     * the fields are final, so a rebuilt view needs a new instance.
     */
    public PointModel(View view) {
        nameText = view.findViewById(R.id.ticket_name);
        roomRegisteredIcon = view.findViewById(R.id.ticket_room_icon);
        roomRegisteredText = view.findViewById(R.id.ticket_room_text);
        roomRegisteredCheck = view.findViewById(R.id.ticket_room_check);
        firstBookingIcon = view.findViewById(R.id.ticket_booking_icon);
        firstBookingText = view.findViewById(R.id.ticket_booking_text);
        firstBookingCheck = view.findViewById(R.id.ticket_booking_check);
    }
}
