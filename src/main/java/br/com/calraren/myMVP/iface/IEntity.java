package br.com.calraren.myMVP.iface;

/**
 * Interface da classe Entity de um CRUD.
 */
public interface IEntity {
	String toString();
	/**
	 * Returns a String rather than a boolean.
	 */
	String validate();
	void setStatus(int status);
	int getStatus();
}
