/*
 * One function class whose index selects the job: 0 quotes a booking status label, 1 picks the
 * animated content transition for a state change between numbers, and any other index sets the
 * four navigation animation resource ids. For index 1, both states must be Numbers, or the casts
 * throw ClassCastException.
 */
package app.mapper;

import app.animation.AnimatedContentScope;
import app.animation.ContentTransition;
import app.animation.EnterAnimation;
import app.animation.ExitAnimation;
import app.animation.SizeAnimation;
import app.animation.SizeSpecs;
import app.animation.Transitions;
import app.ui2.IdentityIntMapper;
import app.ui2.NegateIntMapper;
import app.ui2.SwitchableLayoutMapper;
import app.check.NullChecks;
import app.function.UnaryFunction;
import app.lang.UnitValue;
import app.navigation.NavigationAnimations;
import app.text.AppendUtils;
import booking.BookingStatus;

public final class StateLambda implements UnaryFunction {
    public final int index;

    public StateLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (index) {
            case 0:
                BookingStatus status = (BookingStatus) value;
                NullChecks.checkParameter(status, "it");
                // For a label x the result is 'x', in single quotes.
                return AppendUtils.appendAndBuild(new StringBuilder("'"), status.label, "'");
            case 1:
                AnimatedContentScope scope = (AnimatedContentScope) value;
                NullChecks.checkParameter(scope, "$this$AnimatedContent");
                ContentTransition transition;
                // Moving to a larger value, such as 1 to 2, takes the first branch; an equal or
                // smaller target, such as 2 to 2 or 2 to 1, takes the second.
                if (((Number) scope.targetState()).intValue() > ((Number) scope.initialState()).intValue()) {
                    // Each side joins a slide and a fade with plus; the two branches differ only
                    // in the offset mappers passed to the slides.
                    EnterAnimation enter = Transitions.slideIn(1, new IdentityIntMapper()).plus(Transitions.fadeIn(null, 3));
                    ExitAnimation exit = Transitions.slideOut(1, new NegateIntMapper()).plus(Transitions.fadeOut(null, 3));
                    transition = new ContentTransition(enter, exit);
                } else {
                    EnterAnimation enter = Transitions.slideIn(1, new SwitchableLayoutMapper(0)).plus(Transitions.fadeIn(null, 3));
                    ExitAnimation exit = Transitions.slideOut(1, new IdentityIntMapper()).plus(Transitions.fadeOut(null, 3));
                    transition = new ContentTransition(enter, exit);
                }
                return scope.using(transition, new SizeAnimation(false, SizeSpecs.DEFAULT));
            default:
                NavigationAnimations animations = (NavigationAnimations) value;
                NullChecks.checkParameter(animations, "<this>");
                // Animation resource ids for the navigation transitions.
                animations.enter = 2130772008;
                animations.exit = 2130772009;
                animations.popEnter = 2130772010;
                animations.popExit = 2130772011;
                // The result carries no data; the work done is the four assignments above.
                return UnitValue.INSTANCE;
        }
    }
}
