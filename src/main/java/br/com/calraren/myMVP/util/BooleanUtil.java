/*
 * Converts between booleans, the numbers or text 1 and 0, and Boolean objects, and each overload
 * uses its own rule for which inputs count as true. The overloads taking a String, Integer,
 * Boolean or Object dereference the argument, so null input throws.
 */
package br.com.calraren.myMVP.util;

public class BooleanUtil {

    /** Creates a new instance of BooleanUtil */
    public BooleanUtil() {
    }

    /**
     * Only the exact string "1" is true; "true", " 1" and "01" all give false.
     */
    public boolean parseBoolean(String valor) {
        boolean mReturn = true;
        if (!valor.equals("1")) {
            mReturn = false;
        }

        return mReturn;
    }

    public boolean parseBoolean(Integer valor) {
        boolean mReturn = true;
        if (!valor.equals(new Integer(1))) {
            mReturn = false;
        }

        return mReturn;
    }

    public boolean parseBoolean(int valor) {
        boolean mReturn = true;
        if (valor != 1) {
            mReturn = false;
        }

        return mReturn;
    }

    public String parseString(boolean valor) {
        String mRetorno = "0";
        if (valor) {
            mRetorno = "1";
        }
        return mRetorno;
    }

    /**
     * Unlike the String overload, everything is true except the exact texts "false" and "0". So
     * "False", "no" and "2" all count as true.
     */
    public boolean parseBoolean(Object valor) {
        boolean mreturn = true;
        if(valor.toString().equals("false")||valor.toString().equals("0")){
            mreturn=false;
        }
        return mreturn;
    }

    public Integer parseInteger(boolean valor){
       Integer mReturn=new Integer(0);
       if(valor){

           mReturn=new Integer(1);
       }
       return mReturn;
    }

    public int parseInt(Boolean valor){
        int mReturn=0;
       if(valor){

           mReturn=1;
        }
        return mReturn;
    }

    /**
     * Goes through Boolean's string constructor, which is true only for "true" in any letter case.
     * An Integer 1 or the string "1" therefore gives 0.
     */
    public int parseInt(Object valor){
        Boolean Aux=new Boolean(valor.toString());
        int mReturn=0;
       if(Aux){

           mReturn=1;
        }
        return mReturn;
    }

    public Boolean parseObjectBoolean(boolean valor){

        return new Boolean(valor);
    }

    /**
     * Any nonzero value is true here, unlike parseBoolean(int), where only 1 is.
     */
    public Boolean parseObjectBoolean(int valor){
        Boolean retorno;
        if(valor==0){
            retorno=new Boolean(false);
        }else{
            retorno=new Boolean(true);
        }
        return retorno;
    }

    /**
     * Only "0" is false; every other string, including "false", becomes true.
     */
    public Boolean parseObjectBoolean(String valor){
        Boolean retorno;
        if(valor.equals("0")){
            retorno=new Boolean(false);
        }else{
            retorno=new Boolean(true);
        }
        return retorno;
    }

    public Boolean parseObjectBoolean(Object valor){

        return new Boolean(valor.toString());
    }    
}
