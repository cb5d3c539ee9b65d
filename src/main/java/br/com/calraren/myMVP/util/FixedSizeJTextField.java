package br.com.calraren.myMVP.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * PlainDocument that caps the total length at maxSize. It can optionally accept digits only, or
 * convert text to upper case; upper case applies only when digito is false.
 */
public class FixedSizeJTextField extends PlainDocument {
    int maxSize;
    boolean digito;
    boolean myCase = false;

    public FixedSizeJTextField(int limit, boolean onlydigito) {
        maxSize = limit;
        digito = onlydigito;
    }
    
    public FixedSizeJTextField(int limit, boolean onlydigito, boolean upperCase) {
        maxSize = limit;
        digito = onlydigito;
        myCase = upperCase;
    }

    /**
    * Insere uma string na posição solicitada se não exceder o tamanho 
    * permitido
    *
    * @param offs  posição solicitada para inserção do conteúdo
    * @param str  a ser inserida
    * @param a o conjunto de atributos
    * @exception javax.swing.text.BadLocationException
    */   
   @Override
   public void insertString(int offs, String str, AttributeSet a)   
                                throws BadLocationException {     
       // An insertion that would exceed maxSize is rejected whole, typed or pasted, by throwing
       // BadLocationException. It is not truncated.
       if (getLength() + str.length() <= maxSize) {
           if( digito ){
               if( !str.chars().allMatch(Character::isDigit) ){
                    throw new BadLocationException("Digito inválido!", offs);   
               }else{
                   super.insertString(offs, str, a);
               }
           }else{
               if( myCase ) {
                  str = str.toUpperCase(); 
               }
               super.insertString(offs, str, a);
           }
       } else {   
            throw new BadLocationException(
            "Inserção excede o maximo do tamanho permitido!", offs);   
       }   
    }   
}
