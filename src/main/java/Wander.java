import foraging.CtrlWander;

//
// Entry point that delegates to the behavior based controller.
//
public class Wander {

    public static void main(String[] args) {
        // Arguments are passed through unchanged; all control logic lives in the controller.
        CtrlWander.main(args);
    }

}
