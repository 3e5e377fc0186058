#!/usr/bin/env python3
"""Dev helper (not part of the build): writes what the data-binding compiler and the layout files would
have given, from the Binding classes in the tree.

  gen-binding.py layout BINDING.java...   writes src/main/res/layout/<name>.xml where it is missing:
      a plain layout with every view that the binding looks up, of its type, under its id; for a
      data-binding layout in the processed form (root tag layout/<name>_0, bound views binding_N), read
      from the BindingImpl when there is one.
  gen-binding.py impl BINDING.java...     writes the missing <Binding>Impl of a ViewDataBinding: views by
      id, includes, variables kept and handed back (the layout's expressions are not known, so
      executeBindings binds nothing).
Run from the project root. Prints what it wrote; never overwrites a file.
"""
import os, re, sys

SRC = 'src/main/java'
RES = 'src/main/res/layout'


def read(p):
    return open(p, encoding='utf-8').read()


def imports(text):
    m = {}
    for imp in re.findall(r'^import\s+([\w.]+);', text, re.M):
        m[imp.rsplit('.', 1)[1]] = imp
    return m


def fq(t, imps, pkg):
    t = t.strip()
    if '.' in t:
        return t
    if t in imps:
        return imps[t]
    if t in ('View',):
        return 'android.view.View'
    if os.path.exists(os.path.join(SRC, pkg.replace('.', '/'), t + '.java')):
        return pkg + '.' + t
    return 'android.widget.' + t


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def id_name(field, code_ids):
    s = snake(field)
    for cand in (s, field, re.sub(r'_(\d)', r'\1', s), re.sub(r'([a-z])(\d)', r'\1_\2', s)):
        if cand in code_ids:
            return cand
    return s


_code_ids = None


def code_ids():
    global _code_ids
    if _code_ids is None:
        ids = set()
        for root, _, files in os.walk(SRC):
            for f in files:
                if f.endswith(('.java', '.kt')):
                    try:
                        ids.update(re.findall(r'R\.id\.(\w+)', read(os.path.join(root, f))))
                    except UnicodeDecodeError:
                        pass
        _code_ids = ids
    return _code_ids


def parse_binding(path):
    text = read(path)
    pkg = re.search(r'^package\s+([\w.]+);', text, re.M).group(1)
    cls = os.path.basename(path)[:-5]
    imps = imports(text)
    lay = re.search(r'R\.layout\.(\w+)', text)
    b = dict(path=path, text=text, pkg=pkg, cls=cls, imps=imps, layout=lay.group(1) if lay else None,
             data='extends ViewDataBinding' in text)
    if b['data']:
        a = r'(?:@[\w.]+\s+)*'
        ctor = re.search(r'protected\s+' + cls + r'\s*\(\s*' + a + r'Object\s+_bindingComponent\s*,\s*' + a + r'View\s+_root\s*,'
                         r'\s*' + a + r'int\s+_localFieldCount(.*?)\)\s*\{', text, re.S)
        params = []
        if ctor and ctor.group(1).strip():
            for p in re.split(r',(?![^<]*>)', ctor.group(1).strip().lstrip(',')):
                p = re.sub(r'@\w+\s*', '', p).strip()
                if p:
                    t, n = p.rsplit(None, 1)
                    params.append((fq(t, imps, pkg), n))
        b['fields'] = params
        b['vars'] = [(fq(t, imps, pkg), n) for n, t in
                     re.findall(r'public\s+abstract\s+void\s+set(\w+)\s*\(\s*(?:@Nullable\s+)?([\w.<>, ?]+?)\s+\w+\s*\)', text)]
        b['varfields'] = re.findall(r'protected\s+([\w.<>, ?]+?)\s+m(\w+)\s*;', text)
    else:
        fields = []
        for t, n in re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', text):
            fields.append((fq(t, imps, pkg), n))
        b['fields'] = fields
        ids = {}
        for idn, n in re.findall(r'id\s*=\s*R\.id\.(\w+);\s*(?:[\w.<>]+)\s+(\w+)\s*=', text):
            ids[n] = idn
        b['ids'] = ids
        rt = re.search(r'private\s+' + re.escape(cls) + r'\s*\(\s*@NonNull\s+([\w.]+)\s+rootView', text)
        b['root'] = fq(rt.group(1), imps, pkg) if rt else 'android.widget.LinearLayout'
    return b


def binding_layout(fqcn):
    p = os.path.join(SRC, fqcn.replace('.', '/') + '.java')
    if os.path.exists(p):
        m = re.search(r'R\.layout\.(\w+)', read(p))
        return m.group(1) if m else None
    return None


def is_data_binding(fqcn):
    p = os.path.join(SRC, fqcn.replace('.', '/') + '.java')
    return os.path.exists(p) and 'extends ViewDataBinding' in read(p)


def is_binding(fqcn):
    return fqcn.endswith('Binding') and os.path.exists(os.path.join(SRC, fqcn.replace('.', '/') + '.java'))


def tag_of(t):
    if t.startswith('android.widget.') or t.startswith('android.webkit.'):
        return t.rsplit('.', 1)[1]
    if t == 'android.view.View':
        return 'View'
    if t in ('android.view.SurfaceView', 'android.view.TextureView', 'android.view.ViewStub'):
        return t.rsplit('.', 1)[1]
    return t


def view_xml(t, idn, tag=None, indent='    '):
    attrs = []
    if idn:
        attrs.append('android:id="@+id/%s"' % idn)
    if t == 'androidx.databinding.ViewStubProxy':
        return '%s<ViewStub %s\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content" />\n' % (
            indent, ' '.join(attrs), indent, indent)
    if is_binding(t):
        lay = binding_layout(t)
        if tag:
            attrs.append('android:tag="%s"' % tag)
        return '%s<include %s\n%s    layout="@layout/%s" />\n' % (indent, ' '.join(attrs), indent, lay)
    if tag:
        attrs.append('android:tag="%s"' % tag)
    return '%s<%s %s\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content" />\n' % (
        indent, tag_of(t), ' '.join(attrs), indent, indent)


def write_layout(name, root_type, children, root_tag=None, root_id=None):
    path = os.path.join(RES, name + '.xml')
    if os.path.exists(path):
        return None
    os.makedirs(RES, exist_ok=True)
    rt = tag_of(root_type)
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"',
             'android:layout_width="match_parent"', 'android:layout_height="match_parent"']
    if rt == 'LinearLayout':
        attrs.append('android:orientation="vertical"')
    if root_id:
        attrs.insert(1, 'android:id="@+id/%s"' % root_id)
    if root_tag:
        attrs.append('android:tag="%s"' % root_tag)
    out = '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s' % (rt, '\n    '.join(attrs))
    if children:
        out += '>\n\n' + ''.join(children) + '\n</%s>\n' % rt
    else:
        out += ' />\n'
    open(path, 'w').write(out)
    return path


def layout_for(path):
    b = parse_binding(path)
    if not b['layout']:
        return None
    if not b['data']:
        children, root_id = [], None
        for t, n in b['fields']:
            idn = b['ids'].get(n)
            if n == 'rootView' or idn is None and t == b['root'] and n not in b['ids']:
                continue
            children.append(view_xml(t, idn))
        return write_layout(b['layout'], b['root'], children)
    impl_path = b['path'][:-5] + 'Impl.java'
    ids = code_ids()
    if not os.path.exists(impl_path):
        children = [view_xml(t, id_name(n, ids)) for t, n in b['fields']]
        return write_layout(b['layout'], 'android.widget.LinearLayout', children,
                            root_tag='layout/%s_0' % b['layout'])
    impl = read(impl_path)
    vids = {int(i): idn for idn, i in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)', impl)}
    sup = re.search(r'super\(bindingComponent,\s*root,\s*\d+(.*?)\);', impl, re.S)
    casts = re.findall(r'\(([\w.]+)\)\s*bindings\[(\d+)\]', sup.group(1)) if sup else []
    stubs = re.findall(r'new androidx\.databinding\.ViewStubProxy\(\(android\.view\.ViewStub\)\s*bindings\[(\d+)\]\)', sup.group(1)) if sup else []
    bound = {int(i): t for t, i in re.findall(r'this\.mboundView\d+\s*=\s*\(([\w.]+)\)\s*bindings\[(\d+)\]', impl)}
    tagged = set(re.findall(r'this\.(\w+)\.setTag\(null\)', impl))
    incl = {}
    for names, idxs in re.findall(r'setIncludes\(\d+,\s*new String\[\]\s*\{([^}]*)\},\s*new int\[\]\s*\{([^}]*)\}', impl):
        for nm, ix in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d+', idxs)):
            incl[int(ix)] = nm
    fields = b['fields']
    children, root_type, root_id = [], bound.get(0, 'android.widget.LinearLayout'), None
    root_tag = 'layout/%s_0' % b['layout']
    ci = 0
    stub_i = 0
    for (ft, fn) in fields:
        if ft == 'androidx.databinding.ViewStubProxy':
            idx = int(stubs[stub_i]) if stub_i < len(stubs) else None
            stub_i += 1
            idn = vids.get(idx) or id_name(fn, ids)
            children.append(view_xml(ft, idn))
            continue
        if ci >= len(casts):
            break
        t, idx = casts[ci]
        ci += 1
        idx = int(idx)
        if idx == 0:
            root_type, root_id = t, vids.get(0) or id_name(fn, ids)
            continue
        idn = vids.get(idx) or id_name(fn, ids)
        if idx in incl:
            children.append(view_xml(ft, idn, tag=None))
        else:
            tag = 'binding_%d' % idx if (fn in tagged or idx not in vids) else None
            children.append(view_xml(t, idn, tag))
    for idx, t in sorted(bound.items()):
        if idx:
            children.append(view_xml(t, None, 'binding_%d' % idx))
    return write_layout(b['layout'], root_type, children, root_tag=root_tag, root_id=root_id)


def impl_for(path):
    b = parse_binding(path)
    if not b['data'] or not b['layout']:
        return None
    impl_path = b['path'][:-5] + 'Impl.java'
    if os.path.exists(impl_path):
        return None
    pkg, cls = b['pkg'], b['cls']
    ids = code_ids()
    rpkg = b['imps'].get('R', pkg.rsplit('.databinding', 1)[0] + '.R').rsplit('.', 1)[0]
    brpkg = pkg.rsplit('.databinding', 1)[0]
    fields = b['fields']
    n = len(fields) + 1
    includes, with_ids, args, after = [], [], [], []
    local = 0
    for i, (t, name) in enumerate(fields, start=1):
        if is_binding(t) and is_data_binding(t):
            includes.append((i, binding_layout(t)))
            args.append('(%s) bindings[%d]' % (t, i))
            after.append('        setContainedBinding(this.%s);' % name)
            local += 1
        elif is_binding(t):
            with_ids.append((id_name(name, ids), i))
            args.append('bindings[%d] != null ? %s.bind((android.view.View) bindings[%d]) : null' % (i, t, i))
        elif t == 'androidx.databinding.ViewStubProxy':
            with_ids.append((id_name(name, ids), i))
            args.append('new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[%d])' % i)
            after.append('        this.%s.setContainingBinding(this);' % name)
        else:
            with_ids.append((id_name(name, ids), i))
            args.append('(%s) bindings[%d]' % (t, i))
    L = []
    L.append('package %s;\n' % pkg)
    L.append('import android.view.View;\n')
    L.append('import androidx.annotation.NonNull;')
    L.append('import androidx.annotation.Nullable;\n')
    if b['vars']:
        L.append('import %s.BR;' % brpkg)
    L.append('import %s.R;\n' % rpkg)
    L.append('public class %sImpl extends %s {\n' % (cls, cls))
    L.append('    @Nullable\n    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;')
    L.append('    @Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;')
    L.append('    static {')
    if includes:
        L.append('        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(%d);' % n)
        L.append('        sIncludes.setIncludes(0,')
        L.append('            new String[] {%s},' % ', '.join('"%s"' % l for _, l in includes))
        L.append('            new int[] {%s},' % ', '.join(str(i) for i, _ in includes))
        L.append('            new int[] {%s});' % ', '.join('R.layout.%s' % l for _, l in includes))
    else:
        L.append('        sIncludes = null;')
    if with_ids:
        L.append('        sViewsWithIds = new android.util.SparseIntArray();')
        for idn, i in with_ids:
            L.append('        sViewsWithIds.put(R.id.%s, %d);' % (idn, i))
    else:
        L.append('        sViewsWithIds = null;')
    L.append('    }\n')
    L.append('    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % cls)
    L.append('        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n)
    L.append('    }\n')
    L.append('    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls)
    L.append('        super(bindingComponent, root, %d' % local)
    for a in args:
        L.append('            , ' + a)
    L.append('            );')
    L.extend(after)
    L.append('        ((View) bindings[0]).setTag(null);')
    L.append('        setRootTag(root);')
    L.append('        invalidateAll();')
    L.append('    }\n')
    L.append('    @Override\n    public void invalidateAll() {')
    L.append('        synchronized(this) {\n            mDirtyFlags = 0x1L;\n        }')
    for i, (t, name) in enumerate(fields, start=1):
        if is_binding(t) and is_data_binding(t):
            L.append('        %s.invalidateAll();' % name)
    L.append('        requestRebind();\n    }\n')
    L.append('    @Override\n    public boolean hasPendingBindings() {')
    L.append('        synchronized(this) {\n            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }')
    for i, (t, name) in enumerate(fields, start=1):
        if is_binding(t) and is_data_binding(t):
            L.append('        if (%s.hasPendingBindings()) {\n            return true;\n        }' % name)
    L.append('        return false;\n    }\n')
    L.append('    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {')
    L.append('        boolean variableSet = true;')
    first = True
    for t, name in b['vars']:
        prop = name[0].lower() + name[1:]
        L.append('        %sif (BR.%s == variableId) {' % ('' if first else 'else ', prop))
        L.append('            set%s((%s) variable);' % (name[0].upper() + name[1:], t))
        L.append('        }')
        first = False
    if b['vars']:
        L.append('        else {\n            variableSet = false;\n        }')
    else:
        L.append('        variableSet = false;')
    L.append('        return variableSet;\n    }\n')
    for t, name in b['vars']:
        cap = name[0].upper() + name[1:]
        L.append('    @Override\n    public void set%s(@Nullable %s %s) {' % (cap, t, name))
        L.append('        this.m%s = %s;\n    }\n' % (cap, name))
    L.append('    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {')
    L.append('        return false;\n    }\n')
    L.append('    @Override\n    protected void executeBindings() {')
    L.append('        synchronized(this) {\n            mDirtyFlags = 0;\n        }')
    for i, (t, name) in enumerate(fields, start=1):
        if is_binding(t) and is_data_binding(t):
            L.append('        executeBindingsOn(%s);' % name)
    L.append('    }\n')
    L.append('    private long mDirtyFlags = 0xffffffffffffffffL;')
    L.append('}')
    open(impl_path, 'w').write('\n'.join(L) + '\n')
    return impl_path


if __name__ == '__main__':
    mode, paths = sys.argv[1], sys.argv[2:]
    fn = {'layout': layout_for, 'impl': impl_for}[mode]
    for p in paths:
        try:
            r = fn(p)
        except Exception as e:  # report and go on with the others
            print('skipped %s: %r' % (p, e), file=sys.stderr)
            continue
        if r:
            print(r)
