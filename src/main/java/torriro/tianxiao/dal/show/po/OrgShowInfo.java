/*
 * A row of org_show_info in the yunying catalog, mapped through annotations, with Lombok
 * generating the accessors. Because the id is a Long, JdbcTemplateDaoSupport writes a generated
 * key back as a Long.
 */
package torriro.tianxiao.dal.show.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_show_info", catalog = "yunying")
public class OrgShowInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "show_id")
    private String showId;
    @Column(name = "state")
    private Integer state;
}
