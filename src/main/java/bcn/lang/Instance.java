/*
 * A declaration naming an instance, with its behavior and types stored as plain strings.
 */
package bcn.lang;

public interface Instance extends Declaration
{
	String getBehavior();

	void setBehavior(String value);

	String getTypes();

	void setTypes(String value);

	String getName();

	void setName(String value);

}
