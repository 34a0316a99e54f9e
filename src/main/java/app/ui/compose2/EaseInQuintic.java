package app.ui.compose2;

public final class EaseInQuintic implements hg.l_2 {

    @Override
    public final Object invoke(Object o) {

        float progress = (Float) o;

        // p^5: 0.5 gives 0.03125, 1 gives 1.
        return progress * progress * progress * progress * progress;
    }
}
