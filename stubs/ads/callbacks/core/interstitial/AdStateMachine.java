// Stand-in for the interstitial's state machine: a call is refused (and logged) unless its move
// is allowed from the current state; an allowed move is made at once.
package ads.callbacks.core.interstitial;

import android.util.Log;

public class AdStateMachine {
  public enum State {
    CREATED,
    LOADING,
    LOADED,
    SHOWING,
    DESTROYED
  }

  public State current = State.CREATED;

  public boolean isInvalidTransition(State next, String call) {
    boolean allowed;
    switch (next) {
      case LOADING:
        allowed = current == State.CREATED || current == State.LOADED;
        break;
      case SHOWING:
        allowed = current == State.LOADED;
        break;
      default:
        allowed = current != State.DESTROYED;
        break;
    }
    if (!allowed) {
      Log.w("AdStateMachine", call + " is not allowed in state " + current);
      return true;
    }
    current = next;
    return false;
  }

  public void setState(State state) {
    current = state;
  }
}
