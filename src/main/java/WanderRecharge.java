import foraging.CtrlWanderRecharge;

//
// Entry point that delegates to the behavior based controller.
//
public class WanderRecharge {

    public static void main(String[] args) {
        // Arguments are passed through unchanged; all control logic lives in the controller.
        CtrlWanderRecharge.main(args);
    }

}
