import foraging.CtrlWanderRechargeForage;

//
// Entry point that delegates to the behavior based controller.
//
public class WanderRechargeForage {

    public static void main(String[] args) {
        // Arguments are passed through unchanged; all control logic lives in the controller.
        CtrlWanderRechargeForage.main(args);
    }

}
