/*
 * Boots the Lang language outside Eclipse: it sets up the shared Xtext terminals, builds a Guice
 * injector from LangRuntimeModule, then publishes that injector's services in the global EMF
 * registries. Callers use createInjectorAndDoEMFRegistration, which runs these three steps in that
 * order and returns the injector.
 */
package bcn;

import bcn.lang.LangPackage;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.resource.IResourceFactory;
import org.eclipse.xtext.resource.IResourceServiceProvider;

/**
 * Initialization support for running Xtext languages without equinox
 * extension registry.
 */
@SuppressWarnings("all")
public class LangStandaloneSetupGenerated implements ISetup {
  
  public Injector createInjectorAndDoEMFRegistration() {
    TerminalsStandaloneSetup.doSetup();
    Injector injector = createInjector();
    register(injector);
    return injector;
  }
  
  public Injector createInjector() {
    Module runtimeModule = new bcn.LangRuntimeModule();
    return Guice.createInjector(runtimeModule);
  }
  
  public void register(Injector injector) {
    // A package already registered under this namespace URI is kept, so repeated setups do not
    // replace it.
    if (!EPackage.Registry.INSTANCE.containsKey("http://www.Lang.bcn")) {
      EPackage.Registry.INSTANCE.put("http://www.Lang.bcn", LangPackage.eINSTANCE);
    }
    IResourceFactory resourceFactory = injector.getInstance(IResourceFactory.class);
    IResourceServiceProvider serviceProvider = injector.<IResourceServiceProvider>getInstance(IResourceServiceProvider.class);
    // Unlike the package entry, these extension mappings are overwritten on every call, so .bcn
    // files load with the services of the most recently registered injector.
    Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("bcn", resourceFactory);
    IResourceServiceProvider.Registry.INSTANCE.getExtensionToFactoryMap().put("bcn", serviceProvider);
  }
}
