/*
 * Common supertype of BehaviorDef, Instance and Connection; it declares no features of its own.
 */
package bcn.lang;

import org.eclipse.emf.ecore.EObject;

public interface Declaration extends EObject
{
} // Declaration
