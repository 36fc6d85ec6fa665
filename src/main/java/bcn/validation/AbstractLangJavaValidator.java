/*
 * Declarative Xtext validator base whose getEPackages tells the framework which EMF package's
 * model objects this validator checks.
 */
package bcn.validation;

import bcn.lang.LangPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;

/**
 * Base validator registering the language package.
 */
public class AbstractLangJavaValidator extends AbstractDeclarativeValidator {

	/**
	 * Builds a fresh list holding only LangPackage.eINSTANCE, so only that package's objects are
	 * offered for validation.
	 */
	protected List<EPackage> getEPackages() {
		List<EPackage> result = new ArrayList<EPackage>();
		result.add(LangPackage.eINSTANCE);
		return result;
	}
	
}
