/*
 * Reward-selection callback that accepts any reward, does nothing and returns Unit; the shared
 * INSTANCE serves wherever a handler is required but selecting a reward should have no effect.
 */
package app.rewards.adapter;

import app.rewards.model.Reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpRewardSelectedHandler extends Lambda<Unit> implements Function1<Reward, Unit> {
    public static final NoOpRewardSelectedHandler INSTANCE = new NoOpRewardSelectedHandler();

    public NoOpRewardSelectedHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Reward reward) {
        return Unit.INSTANCE;
    }
}
