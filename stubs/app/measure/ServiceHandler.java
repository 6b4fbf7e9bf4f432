// Stand-in for the measurement library's service handler: DispatchTask case 15 runs its manager's start step.
package app.measure;

public class ServiceHandler {
    public final MeasureManager service;

    public ServiceHandler(MeasureManager service) {
        this.service = service;
    }
}
