/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * View sobre uma consulta SQL. As linhas ficam em memoria depois de executada; numa view com
 * tabela, insercoes, alteracoes e exclusoes vao ao banco na hora, na transacao do modulo.
 */
public class ViewObjectImpl implements ViewObject {

    private ApplicationModuleImpl modulo;
    private String nome;
    private String defFullName;
    private String consulta;
    private String tabela;
    private String classeEntidade;
    private boolean numerosDecimais;
    private String where;
    private Object[] parametros;

    private AttributeDefImpl[] atributos;
    private int[] chave;
    private int identidade = -1;
    private List<EntityImpl> linhas;
    private int corrente = -1;

    void init(ApplicationModuleImpl modulo, String nome, String defFullName, String consulta, String tabela,
              String classeEntidade, boolean numerosDecimais) {
        this.modulo = modulo;
        this.nome = nome;
        this.defFullName = defFullName;
        this.consulta = consulta;
        this.tabela = tabela;
        this.classeEntidade = classeEntidade;
        this.numerosDecimais = numerosDecimais;
    }

    public String getDefFullName() {
        return defFullName;
    }

    public void setWhereClause(String where) {
        this.where = where;
    }

    public void setWhereClauseParams(Object[] params) {
        parametros = params == null ? null : (Object[]) params.clone();
    }

    public void setWhereClauseParam(int index, Object value) {
        if (parametros == null || parametros.length <= index) {
            Object[] novos = new Object[index + 1];
            if (parametros != null) {
                System.arraycopy(parametros, 0, novos, 0, parametros.length);
            }
            parametros = novos;
        }
        parametros[index] = value;
    }

    public void executeQuery() {
        String sql = where == null || where.trim().length() == 0 ? consulta :
                     "SELECT * FROM (" + consulta + ") QRSLT WHERE " + where;
        linhas = new ArrayList<EntityImpl>();
        try {
            PreparedStatement ps = conexao().prepareStatement(sql);
            try {
                int n = ps.getParameterMetaData().getParameterCount();
                for (int i = 0; i < n; i++) {
                    ps.setObject(i + 1, parametros != null && i < parametros.length ? parametros[i] : null);
                }
                ResultSet rs = ps.executeQuery();
                if (atributos == null) {
                    leMetadados(rs.getMetaData());
                }
                while (rs.next()) {
                    linhas.add(novaLinha(le(rs), true));
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            linhas = null;
            throw new JboException("Erro ao executar a view " + nome + ": " + sql, e);
        }
        corrente = linhas.isEmpty() ? -1 : 0;
    }

    private void leMetadados(ResultSetMetaData md) throws SQLException {
        atributos = new AttributeDefImpl[md.getColumnCount()];
        for (int i = 0; i < atributos.length; i++) {
            atributos[i] = new AttributeDefImpl(md.getColumnName(i + 1), md.getColumnType(i + 1));
            if (md.isAutoIncrement(i + 1)) {
                identidade = i;
            }
        }
        if (tabela == null) {
            chave = new int[0];
            return;
        }
        int ponto = tabela.indexOf('.');
        DatabaseMetaData dmd = conexao().getMetaData();
        ResultSet rs = dmd.getPrimaryKeys(null, tabela.substring(0, ponto).toUpperCase(),
                                          tabela.substring(ponto + 1).toUpperCase());
        List<Integer> colunas = new ArrayList<Integer>();
        while (rs.next()) {
            int seq = rs.getShort("KEY_SEQ");
            while (colunas.size() < seq) {
                colunas.add(null);
            }
            colunas.set(seq - 1, Integer.valueOf(indice(rs.getString("COLUMN_NAME"))));
        }
        rs.close();
        chave = new int[colunas.size()];
        for (int i = 0; i < chave.length; i++) {
            chave[i] = colunas.get(i).intValue();
        }
    }

    private Object[] le(ResultSet rs) throws SQLException {
        Object[] valores = new Object[atributos.length];
        for (int i = 0; i < valores.length; i++) {
            valores[i] = rs.getObject(i + 1);
            if (numerosDecimais && valores[i] instanceof Number && !(valores[i] instanceof BigDecimal)) {
                valores[i] = new BigDecimal(valores[i].toString());
            }
        }
        return valores;
    }

    private EntityImpl novaLinha(Object[] valores, boolean gravada) {
        EntityImpl linha;
        try {
            linha = classeEntidade == null ? new EntityImpl() : (EntityImpl) Class.forName(classeEntidade).newInstance();
        } catch (Exception e) {
            throw new JboException("Classe de entidade " + classeEntidade + " nao pode ser criada", e);
        }
        linha.init(this, valores, gravada);
        return linha;
    }

    private void garanteExecutada() {
        if (linhas == null) {
            executeQuery();
        }
    }

    public int getRowCount() {
        garanteExecutada();
        return linhas.size();
    }

    public Row first() {
        garanteExecutada();
        corrente = linhas.isEmpty() ? -1 : 0;
        return getCurrentRow();
    }

    public Row previous() {
        garanteExecutada();
        if (corrente >= 0) {
            corrente--;
        }
        return getCurrentRow();
    }

    public boolean hasNext() {
        garanteExecutada();
        return corrente + 1 < linhas.size();
    }

    public Row next() {
        garanteExecutada();
        if (corrente < linhas.size()) {
            corrente++;
        }
        return getCurrentRow();
    }

    public Row getCurrentRow() {
        garanteExecutada();
        return corrente >= 0 && corrente < linhas.size() ? linhas.get(corrente) : null;
    }

    public Row createRow() {
        garanteExecutada();
        return novaLinha(new Object[atributos.length], false);
    }

    /**
     * Unlike ADF, which posts a new row's INSERT at commit or postChanges, this stub runs the
     * INSERT inside insertRow and then re-reads the row by its key. Constraint errors therefore
     * surface here rather than at commit.
     */
    public void insertRow(Row row) {
        garanteExecutada();
        EntityImpl linha = (EntityImpl) row;
        if (!linha.isGravada()) {
            insere(linha);
        }
        if (!linhas.contains(linha)) {
            linhas.add(linha);
        }
        corrente = linhas.indexOf(linha);
    }

    public void removeCurrentRow() {
        EntityImpl linha = (EntityImpl) getCurrentRow();
        if (linha == null) {
            throw new JboException("A view " + nome + " nao tem linha corrente");
        }
        // The DELETE runs immediately in this stub, whereas ADF marks the row for deletion and
        // posts the DELETE at commit.
        if (linha.isGravada() && tabela != null) {
            PreparedStatement ps = prepara("DELETE FROM " + tabela + " WHERE " + filtroChave());
            ligaChave(ps, 1, linha.getChave());
            executa(ps);
        }
        linhas.remove(corrente);
        corrente--;
    }

    public void remove() {
        modulo.removeView(nome);
    }

    public Row getRow(Key key) {
        garanteExecutada();
        try {
            PreparedStatement ps = conexao().prepareStatement("SELECT * FROM (" + consulta + ") QRSLT WHERE " + filtroChave());
            try {
                ligaChave(ps, 1, key.getKeyValues());
                ResultSet rs = ps.executeQuery();
                if (!rs.next()) {
                    return null;
                }
                for (int i = 0; i < linhas.size(); i++) {
                    if (key.equalsValues(linhas.get(i).getChave())) {
                        return linhas.get(i);
                    }
                }
                return novaLinha(le(rs), true);
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new JboException("Erro ao buscar a chave na view " + nome, e);
        }
    }

    public void readXML(Element node, int depth) {
        for (Node filho = node.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
            if (filho instanceof Element && temElementos((Element) filho)) {
                readRowXML((Element) filho, depth);
            }
        }
    }

    public void readRowXML(Element node, int depth) {
        Row linha = createRow();
        for (Node filho = node.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
            if (filho instanceof Element) {
                linha.setAttribute(filho.getNodeName(), filho.getTextContent());
            }
        }
        insertRow(linha);
    }

    private static boolean temElementos(Element e) {
        for (Node filho = e.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
            if (filho instanceof Element) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posicao do atributo: o nome casa com a coluna sem sublinhados e sem diferenca de caixa.
     */
    int indice(String nomeAtributo) {
        String procurado = nomeAtributo.replace("_", "").toUpperCase();
        for (int i = 0; i < atributos.length; i++) {
            if (atributos[i].getName().replace("_", "").toUpperCase().equals(procurado)) {
                return i;
            }
        }
        throw new JboException("Atributo " + nomeAtributo + " nao existe na view " + nome);
    }

    AttributeDefImpl getAttributeDef(int indice) {
        return atributos[indice];
    }

    int[] getIndicesChave() {
        return chave;
    }

    /**
     * Converte o valor para o tipo da coluna: numeros, texto "yyyy-MM-dd" e java.util.Date.
     */
    Object converte(int indice, Object valor) {
        if (valor == null) {
            return null;
        }
        int tipo = atributos[indice].getSQLType();
        try {
            switch (tipo) {
            case Types.INTEGER:
            case Types.SMALLINT:
                return valor instanceof Number ? Integer.valueOf(((Number) valor).intValue()) : inteiro(valor.toString());
            case Types.DECIMAL:
            case Types.NUMERIC:
                return valor.toString().trim().length() == 0 ? null : new BigDecimal(valor.toString().trim());
            case Types.DATE:
                if (valor instanceof java.util.Date) {
                    return new java.sql.Date(((java.util.Date) valor).getTime());
                }
                return valor.toString().trim().length() == 0 ? null : java.sql.Date.valueOf(valor.toString().trim());
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
                return valor.toString();
            default:
                return valor;
            }
        } catch (IllegalArgumentException e) {
            throw new JboException("Valor " + valor + " invalido para o atributo " + atributos[indice].getName(), e);
        }
    }

    private static Integer inteiro(String texto) {
        return texto.trim().length() == 0 ? null : Integer.valueOf(texto.trim());
    }

    /** UPDATE de uma coluna de linha gravada, pela chave com que a linha foi lida. */
    void atualiza(EntityImpl linha, int indice, Object valor) {
        if (tabela == null) {
            return;
        }
        // Each setAttribute on a stored row sends its own UPDATE immediately. ADF instead keeps
        // changes in the entity cache and posts them at commit.
        PreparedStatement ps = prepara("UPDATE " + tabela + " SET " + atributos[indice].getName() + " = ? WHERE " + filtroChave());
        liga(ps, 1, indice, valor);
        ligaChave(ps, 2, linha.getChave());
        executa(ps);
    }

    /** INSERT das colunas preenchidas; depois a linha e relida do banco (identidade, valores padrao). */
    private void insere(EntityImpl linha) {
        if (tabela == null) {
            throw new JboException("A view " + nome + " nao e atualizavel");
        }
        Object[] valores = linha.getValores();
        StringBuffer colunas = new StringBuffer();
        StringBuffer marcas = new StringBuffer();
        List<Integer> preenchidas = new ArrayList<Integer>();
        for (int i = 0; i < valores.length; i++) {
            if (valores[i] != null && i != identidade) {
                colunas.append(colunas.length() == 0 ? "" : ", ").append(atributos[i].getName());
                marcas.append(marcas.length() == 0 ? "?" : ", ?");
                preenchidas.add(Integer.valueOf(i));
            }
        }
        try {
            PreparedStatement ps = conexao().prepareStatement("INSERT INTO " + tabela + " (" + colunas + ") VALUES (" + marcas + ")",
                                                              Statement.RETURN_GENERATED_KEYS);
            try {
                for (int i = 0; i < preenchidas.size(); i++) {
                    int coluna = preenchidas.get(i).intValue();
                    liga(ps, i + 1, coluna, valores[coluna]);
                }
                ps.executeUpdate();
                if (identidade >= 0) {
                    ResultSet rs = ps.getGeneratedKeys();
                    rs.next();
                    valores[identidade] = converte(identidade, rs.getObject(1));
                }
            } finally {
                ps.close();
            }
            Object[] chaveLinha = new Object[chave.length];
            for (int i = 0; i < chave.length; i++) {
                chaveLinha[i] = valores[chave[i]];
            }
            ps = conexao().prepareStatement("SELECT * FROM " + tabela + " WHERE " + filtroChave());
            try {
                ligaChave(ps, 1, chaveLinha);
                ResultSet rs = ps.executeQuery();
                rs.next();
                linha.init(this, le(rs), true);
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new JboException("Erro ao inserir na tabela " + tabela, e);
        }
    }

    private String filtroChave() {
        if (chave.length == 0) {
            throw new JboException("A view " + nome + " nao tem chave primaria");
        }
        StringBuffer filtro = new StringBuffer();
        for (int i = 0; i < chave.length; i++) {
            filtro.append(i == 0 ? "" : " AND ").append(atributos[chave[i]].getName()).append(" = ?");
        }
        return filtro.toString();
    }

    private void ligaChave(PreparedStatement ps, int primeiro, Object[] valores) {
        for (int i = 0; i < chave.length; i++) {
            liga(ps, primeiro + i, chave[i], converte(chave[i], valores[i]));
        }
    }

    private void liga(PreparedStatement ps, int posicao, int coluna, Object valor) {
        try {
            if (valor == null) {
                ps.setNull(posicao, atributos[coluna].getSQLType());
            } else {
                ps.setObject(posicao, valor);
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    private PreparedStatement prepara(String sql) {
        try {
            return conexao().prepareStatement(sql);
        } catch (SQLException e) {
            throw new JboException("Erro ao preparar: " + sql, e);
        }
    }

    private void executa(PreparedStatement ps) {
        try {
            try {
                ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new JboException("Erro ao gravar na tabela " + tabela, e);
        }
    }

    private Connection conexao() {
        return modulo.getDBTransaction().getConnection();
    }
}
