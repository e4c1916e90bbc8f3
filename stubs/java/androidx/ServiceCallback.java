// Stand-in for a service callback.
package androidx;
public interface ServiceCallback { ServiceType getServiceType(); void onResult(ServiceResult r); }
